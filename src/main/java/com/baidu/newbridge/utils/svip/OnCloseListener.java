package com.baidu.newbridge.utils.svip;

/**
 * 付费弹窗未付费关闭时回调
 */
public interface OnCloseListener {
    void onClose();
}
