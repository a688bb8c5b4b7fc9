/*
 * Callback for the coupon a user clicks in the coupon list.
 */
package com.baidu.newbridge.order.pay.adapter;

import com.baidu.newbridge.order.pay.model.CouponItemModel;

public interface OnCouponItemSelectListener {
    void onSelect(CouponItemModel couponItemModel);
}
