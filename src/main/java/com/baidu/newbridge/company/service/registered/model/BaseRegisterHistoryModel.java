package com.baidu.newbridge.company.service.registered.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BaseRegisterHistoryModel implements KeepAttr {
    private String limitForward;
    private String entName;
    private String legal;
    private String regCapital;
    private String regAddr;
    private String scope;
    private String facts;

    public String getLimitForward() {
        return limitForward;
    }

    public String getEntName() {
        return entName;
    }

    public String getLegal() {
        return legal;
    }

    public String getRegCapital() {
        return regCapital;
    }

    public String getRegAddr() {
        return regAddr;
    }

    public String getScope() {
        return scope;
    }

    public String getFacts() {
        return facts;
    }
}
