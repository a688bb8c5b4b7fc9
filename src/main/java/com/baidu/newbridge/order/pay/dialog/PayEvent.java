package com.baidu.newbridge.order.pay.dialog;

import com.baidu.newbridge.utils.KeepAttr;

public class PayEvent implements KeepAttr {
    public int result;
}
