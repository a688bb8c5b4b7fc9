package com.baidu.newbridge.order.pay.manger;

/**
 * 支付结果回调：onPay 带结果码与提示；结果弹窗关闭时回调 resultDialogDismiss
 */
public interface OnPayListener {
    void onPay(int resultCode, String msg);

    default void resultDialogDismiss() {
    }
}
