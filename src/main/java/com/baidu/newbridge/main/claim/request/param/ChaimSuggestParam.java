package com.baidu.newbridge.main.claim.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 认领时企业名称联想
 */
public class ChaimSuggestParam implements KeepAttr {
    private String q;

    public void setQ(String q) {
        this.q = q;
    }
}
