package com.baidu.newbridge.main.claim.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 银行对公认证的页面地址
 */
public class RealTaskByBankUrlModel implements KeepAttr {
    private String wiseUrl;

    public String getWiseUrl() {
        return wiseUrl;
    }
}
