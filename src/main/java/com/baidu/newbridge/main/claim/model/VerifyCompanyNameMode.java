package com.baidu.newbridge.main.claim.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 校验企业能否认领的结果：checkStatus 非 0 时 checkReason 是原因
 */
public class VerifyCompanyNameMode implements KeepAttr {
    private String pid;
    private int checkStatus;
    private String checkReason;
    private int claimType;

    public String getPid() {
        return pid;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getCheckReason() {
        return checkReason;
    }

    public int getClaimType() {
        return claimType;
    }
}
