/*
 * Callback that is handed a dialog's id so the caller can store it.
 */
package com.baidu.crm.marketdialog;

public interface OnMarketDialogCacheListener {

    /**
     * 记录上次展示的 dialog id
     */
    void onSaveLastPopId(int dialogId);
}
