package com.baidu.newbridge.main.claim.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 我的认领列表的一项
 */
public class MyClaimItemModel implements KeepAttr {
    private String pid;
    private String pidNum;
    private String entname;
    private String entLogo;
    private String entLogoWord;
    private String agreementtime;
    private String detailinfo;
    private int claimType;
    private int failedStep;
    private int businessLiceType;
    private String businessKey;
    private String grantReason;
    private String phoneNum;
    private int hasAgent;
    private String agentId;
    private String entry;
    /**
     * 审核状态：passed 已通过，checking 审核中，rejected 未通过
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public String getPid() {
        return pid;
    }

    public String getPidNum() {
        return pidNum;
    }

    public String getEntname() {
        return entname;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public String getEntLogoWord() {
        return entLogoWord;
    }

    public String getAgreementtime() {
        return agreementtime;
    }

    public String getDetailinfo() {
        return detailinfo;
    }

    public int getClaimType() {
        return claimType;
    }

    public int getFailedStep() {
        return failedStep;
    }

    public int getBusinessLiceType() {
        return businessLiceType;
    }

    public void setBusinessLiceType(int businessLiceType) {
        this.businessLiceType = businessLiceType;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public String getGrantReason() {
        return grantReason;
    }

    public void setGrantReason(String grantReason) {
        this.grantReason = grantReason;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public int isHasAgent() {
        return hasAgent;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }
}
