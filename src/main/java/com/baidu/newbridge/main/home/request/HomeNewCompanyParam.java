/*
 * Request parameters for a paged company list: page 1, 15 items per page.
 */
package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

public class HomeNewCompanyParam extends GetParams implements KeepAttr {
    private String page = "1";
    private String size = "15";
}
