package com.baidu.crm.te.share.listener;

/**
 * Title: UI 监听
 */
public interface OnDismissDialogListener {
    /**
     * Fired when the cancel button calls dismissShareDialog.
     */
    void onClickDismiss();
}
