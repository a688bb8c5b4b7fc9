package com.baidu.newbridge.search.supplier.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class SupplierInquiryRecommendLabelParam implements KeepAttr {
    private String pid;

    public void setPid(String pid) {
        this.pid = pid;
    }
}
