/*
 * Callback interface that hands a URL to code that opens a web page.
 */
package com.baidu.newbridge.monitor.view.listener;

/**
 * 跳转网页回调
 */
public interface OnDynamicJumpH5Listener {
    void onJump(String url);
}
