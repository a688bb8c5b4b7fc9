/*
 * Callback fired after an item's monitor state changes and the list refreshes.
 */
package com.baidu.newbridge.monitor.adapter;

/**
 * 监控状态变更的监听器
 *
 */
public interface OnMonitorChangeListener {
    void onChange();
}
