package com.baidu.newbridge.company.community.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ClaimSuccessModel implements KeepAttr {
    private String popContent;
    private String popType;
    private String pid;

    public String getPopContent() {
        return popContent;
    }

    public String getPopType() {
        return popType;
    }

    public String getPid() {
        return pid;
    }
}
