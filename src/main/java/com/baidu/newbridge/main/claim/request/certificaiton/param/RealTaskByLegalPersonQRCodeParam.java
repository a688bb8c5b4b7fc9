package com.baidu.newbridge.main.claim.request.certificaiton.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 提交法人扫码认证
 */
public class RealTaskByLegalPersonQRCodeParam implements KeepAttr {
    private String pid;

    public void setPid(String pid) {
        this.pid = pid;
    }
}
