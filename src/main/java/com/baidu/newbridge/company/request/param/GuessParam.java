package com.baidu.newbridge.company.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class GuessParam implements KeepAttr {
    public String pid;
}
