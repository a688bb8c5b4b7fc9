package com.baidu.newbridge.order.pay.manger;

public interface ICheckSVIPCallBack {
    void onCancelPay();

    void onFail();

    void onSuccess();
}
