package com.baidu.newbridge.main.claim.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 电子营业执照授权状态
 */
public class ClaimAuthStatusModel implements KeepAttr {
    private int status;

    public int getStatus() {
        return status;
    }
}
