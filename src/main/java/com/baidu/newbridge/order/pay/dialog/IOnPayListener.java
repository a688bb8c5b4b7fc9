package com.baidu.newbridge.order.pay.dialog;

/**
 * 支付弹窗的回调，按需重写；默认什么都不做
 */
public abstract class IOnPayListener {

    /**
     * 支付弹窗数据加载成功
     */
    public void onDataSuccess() {
    }

    /**
     * 支付弹窗数据加载失败
     */
    public void onDataError() {
    }

    public void onPaySuccess(long orderId) {
    }

    public void onPayFail(long orderId) {
    }

    /**
     * 企业服务支付失败：收银台返回的错误码与信息
     */
    public void onPayFail(int errCode, String errMsg) {
    }

    /**
     * 支付结果弹窗关闭
     */
    public void resultDialogDismiss() {
    }

    /**
     * 支付弹窗被取消
     */
    public void payDialogCancel() {
    }
}
