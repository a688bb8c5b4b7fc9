package com.baidu.newbridge.order.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BusinessOrderListModel implements KeepAttr {
    private String orderModel;

    public String getOrderModel() {
        return orderModel;
    }
}
