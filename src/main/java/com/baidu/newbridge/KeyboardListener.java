package com.baidu.newbridge;

/**
 * 软键盘弹出（面板收起）时回调
 */
public interface KeyboardListener {

    void onSoftInputShow();
}
