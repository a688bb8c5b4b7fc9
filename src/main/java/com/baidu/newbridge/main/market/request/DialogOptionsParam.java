/*
 * GetParams subclass adding one type string, which stays null until assigned.
 */
package com.baidu.newbridge.main.market.request;

import com.baidu.newbridge.utils.net.GetParams;

public class DialogOptionsParam extends GetParams {

    public String type;
}
