package com.baidu.newbridge.main.mine.set.renewal.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CancelBusinessAutoRenewalParam implements KeepAttr {
    private String orderCode;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
