package com.baidu.newbridge.order.pay.manger;

public interface OnUserStateChangeListener {
    void onChange(int state);
}
