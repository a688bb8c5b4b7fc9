package com.baidu.newbridge.search.normal.request.param.search;

import com.baidu.newbridge.utils.KeepAttr;

public class PhoneParam implements KeepAttr {
    private String pid;

    public void setPid(String pid) {
        this.pid = pid;
    }
}
