package com.baidu.newbridge.main.claim.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 未提交完的认领信息，本地保存
 */
public class ClaimCompanySaveHistoryModel implements KeepAttr {
    private String pid;
    private String companyName;
    private String businessUrl;
    private int claimType;
    private int auditMarker;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBusinessUrl() {
        return businessUrl;
    }

    public void setBusinessUrl(String businessUrl) {
        this.businessUrl = businessUrl;
    }

    public int getClaimType() {
        return claimType;
    }

    public void setClaimType(int claimType) {
        this.claimType = claimType;
    }

    public int getAuditMarker() {
        return auditMarker;
    }

    public void setAuditMarker(int auditMarker) {
        this.auditMarker = auditMarker;
    }
}
