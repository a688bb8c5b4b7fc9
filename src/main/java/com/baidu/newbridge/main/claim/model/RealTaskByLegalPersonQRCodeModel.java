package com.baidu.newbridge.main.claim.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 法人扫码认证的二维码（base64）
 */
public class RealTaskByLegalPersonQRCodeModel implements KeepAttr {
    private String base64Qrcode;

    public String getBase64Qrcode() {
        return base64Qrcode;
    }
}
