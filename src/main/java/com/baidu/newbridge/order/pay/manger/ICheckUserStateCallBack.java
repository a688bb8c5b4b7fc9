package com.baidu.newbridge.order.pay.manger;

/**
 * 查询用户会员状态的回调：onSuccess 必须实现，onFail 按需重写
 */
public abstract class ICheckUserStateCallBack {

    public abstract void onSuccess(int svipType, boolean isSvip);

    public void onFail(String msg) {
    }
}
