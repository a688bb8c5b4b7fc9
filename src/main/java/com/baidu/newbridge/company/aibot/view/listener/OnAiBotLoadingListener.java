/*
 * Callback that receives a single visibility flag for loading.
 */
package com.baidu.newbridge.company.aibot.view.listener;

public interface OnAiBotLoadingListener {
    void onShow(boolean visible);
}
