package com.baidu.newbridge.order.pay.view.business.coupon.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 商品可用的优惠券，payPrice 为用券后的支付价，userCouponCode 为下单时带上的券码
 */
public class BusinessCouponItemModel implements KeepAttr {
    private String payPrice;
    private String couponName;
    private String userCouponCode;

    public String getPayPrice() {
        return payPrice;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getUserCouponCode() {
        return userCouponCode;
    }
}
