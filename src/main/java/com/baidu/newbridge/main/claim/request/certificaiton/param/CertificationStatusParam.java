package com.baidu.newbridge.main.claim.request.certificaiton.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 真实性认证各步的状态
 */
public class CertificationStatusParam implements KeepAttr {
    private String pid;
    private int claimType;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setClaimType(int claimType) {
        this.claimType = claimType;
    }
}
