package com.baidu.newbridge.main.claim.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 提交认领的结果
 */
public class ClaimCompanyModel implements KeepAttr {
    private int claimStatus;

    public int getClaimStatus() {
        return claimStatus;
    }
}
