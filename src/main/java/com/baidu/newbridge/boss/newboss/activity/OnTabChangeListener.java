package com.baidu.newbridge.boss.newboss.activity;

public interface OnTabChangeListener {
    void onChange(String tabName);
}
