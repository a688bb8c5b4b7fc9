package com.baidu.newbridge.order.model;

import com.baidu.newbridge.utils.KeepAttr;

public class OrderModel implements KeepAttr {
}
