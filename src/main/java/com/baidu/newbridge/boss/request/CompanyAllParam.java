/*
 * Holds a person id plus page number and page size, all strings, as GET request fields.
 */
package com.baidu.newbridge.boss.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

public class CompanyAllParam extends GetParams implements KeepAttr {

    public String personId;
    public String page;
    public String size;
}
