/*
 * Callback interface with one method for showing more text and one for showing less.
 */
package com.baidu.newbridge.monitor.view.listener;

/**
 * 更多展示回调
 */
public interface OnMaxLinesListener {
    void onMore();
    void onLess();
}
