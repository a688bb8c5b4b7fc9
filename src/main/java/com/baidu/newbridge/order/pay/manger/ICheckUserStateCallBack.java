package com.baidu.newbridge.order.pay.manger;

public interface ICheckUserStateCallBack {
    void onFail(String arg0);

    void onSuccess(int arg0, boolean arg1);
}
