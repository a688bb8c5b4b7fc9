package com.baidu.newbridge.order.pay.view.business.coupon.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 商品可用的优惠券，payPrice 为用券后的支付价
 */
public class BusinessCouponItemModel implements KeepAttr {
    private String payPrice;

    public String getPayPrice() {
        return payPrice;
    }
}
