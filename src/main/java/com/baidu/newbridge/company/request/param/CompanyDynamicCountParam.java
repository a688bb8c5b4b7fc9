package com.baidu.newbridge.company.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CompanyDynamicCountParam implements KeepAttr {
    public String date;
    public String level;
    public String page;
    public String pid;
    public String tag;
}
