package com.baidu.newbridge.main.claim.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 认领成功后主页信息的提交状态
 */
public class ClaimLiceTypeModel implements KeepAttr {
    private int status;
    private String grantRejectReason;

    public int getStatus() {
        return status;
    }

    public String getGrantRejectReason() {
        return grantRejectReason;
    }
}
