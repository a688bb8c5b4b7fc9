/*
 * Lifecycle hooks a popup fires; only the click hook returns a result.
 */
package com.baidu.crm.marketdialog.dialog;

public interface OnMarketDialogListener {

    void onClose();

    boolean onClick();

    void onNextDialog();

    void onShowSuccess();
}
