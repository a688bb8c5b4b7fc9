package com.baidu.newbridge.company.community.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ClaimSuccessModel implements KeepAttr {
    private String popContent;
    private int popType;
    private String pid;

    public String getPopContent() {
        return popContent;
    }

    public int getPopType() {
        return popType;
    }

    public String getPid() {
        return pid;
    }
}
