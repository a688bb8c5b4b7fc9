/*
 * Callback interface with one method for opening and one for closing extra content.
 */
package com.baidu.newbridge.monitor.view.listener;

/**
 * 查看更多回调
 */
public interface OnOpenMoreClickListener {
    void onOpen();
    void onClose();
}
