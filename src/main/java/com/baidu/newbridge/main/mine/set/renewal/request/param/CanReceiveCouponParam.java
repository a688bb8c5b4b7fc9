package com.baidu.newbridge.main.mine.set.renewal.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CanReceiveCouponParam implements KeepAttr {
    public String orderid;
}
