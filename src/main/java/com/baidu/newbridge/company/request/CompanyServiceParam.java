package com.baidu.newbridge.company.request;

import com.baidu.newbridge.utils.KeepAttr;

public class CompanyServiceParam implements KeepAttr {
    public String pid;
}
