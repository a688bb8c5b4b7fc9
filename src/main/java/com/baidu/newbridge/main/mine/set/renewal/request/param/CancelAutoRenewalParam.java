package com.baidu.newbridge.main.mine.set.renewal.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CancelAutoRenewalParam implements KeepAttr {
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
