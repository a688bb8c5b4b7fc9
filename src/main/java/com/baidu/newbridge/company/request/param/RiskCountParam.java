package com.baidu.newbridge.company.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class RiskCountParam implements KeepAttr {
    public String pid;
}
