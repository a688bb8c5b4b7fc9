package com.baidu.newbridge.shell.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ShellSpecial3Model implements KeepAttr {
    private String limitForward;
    private String registeredAddress;
    private String abnormalOperation;
    private String seriousViolation;

    public String getLimitForward() {
        return limitForward;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public String getAbnormalOperation() {
        return abnormalOperation;
    }

    public String getSeriousViolation() {
        return seriousViolation;
    }
}
