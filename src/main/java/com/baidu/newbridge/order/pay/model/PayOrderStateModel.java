package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.utils.KeepAttr;

public class PayOrderStateModel implements KeepAttr {
    private int orderstatus;

    public int getOrderstatus() {
        return orderstatus;
    }
}
