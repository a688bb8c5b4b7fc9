/*
 * Single-method callback that reports a state change through the isLess flag.
 */
package com.baidu.newbridge.monitor.view.listener;

/**
 * 监控点击事件
 */
public interface OnMonitorClickListener {
    void onChange(boolean isLess);
}
