package com.baidu.newbridge.main.claim.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 电子营业执照授权认证的链接
 */
public class ClaimDianZiRenZhengModel implements KeepAttr {
    private String url;
    private String businessKey;

    public String getUrl() {
        return url;
    }

    public String getBusinessKey() {
        return businessKey;
    }
}
