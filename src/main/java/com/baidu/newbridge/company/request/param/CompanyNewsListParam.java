package com.baidu.newbridge.company.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CompanyNewsListParam implements KeepAttr {
    public String page;
    public String pid;
}
