package com.baidu.newbridge.order.adapter;

public interface OnOrderChangeListener {
    void onChange();
}
