package com.baidu.newbridge.order.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BusinessOrderListModel implements KeepAttr {
    private OrderModel orderModel;

    public OrderModel getOrderModel() {
        return orderModel;
    }
}
