package com.baidu.newbridge.order.pay.manger;

/**
 * 会员次数/权益检查的结果：有权限时 onSuccess；无权限 onFail；弹出付费后放弃支付时再回调 onCancelPay
 */
public abstract class ICheckSVIPCallBack {
    public abstract void onSuccess();

    public void onFail() {
    }

    public void onCancelPay() {
    }
}
