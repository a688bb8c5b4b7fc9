package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.utils.KeepAttr;

public class PayOrderStateModel implements KeepAttr {
    /**
     * 企业服务订单的支付状态
     */
    private int payStatus;

    private int orderstatus;

    public int getOrderstatus() {
        return orderstatus;
    }

    public int getPayStatus() {
        return payStatus;
    }
}
