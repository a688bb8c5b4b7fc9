package com.baidu.newbridge.search.normal.request.brand.param;

import com.baidu.newbridge.utils.KeepAttr;

public class BrandSuggestParam implements KeepAttr {
    private String q;

    public void setQ(String q) {
        this.q = q;
    }
}
