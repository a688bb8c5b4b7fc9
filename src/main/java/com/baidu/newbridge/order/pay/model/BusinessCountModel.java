package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BusinessCountModel implements KeepAttr {
}
