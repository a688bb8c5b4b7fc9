package com.baidu.newbridge.order.pay.coupon;

/**
 * 弹窗关闭回调；coupon 为关闭时带出的券，没有时为 null
 */
public interface OnDialogDismissListener {
    void onDismiss(Object coupon);
}
