package com.baidu.newbridge.main.claim.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 真实性认证某一步的状态
 */
public class CertificationStatusModel implements KeepAttr {
    private int status;

    public int getStatus() {
        return status;
    }
}
