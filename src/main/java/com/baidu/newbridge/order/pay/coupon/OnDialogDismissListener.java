package com.baidu.newbridge.order.pay.coupon;

import com.baidu.newbridge.order.pay.model.CouponItemModel;

/**
 * 弹窗关闭回调；coupon 为关闭时带出的券，没有时为 null
 */
public interface OnDialogDismissListener {
    void onDismiss(CouponItemModel coupon);
}
