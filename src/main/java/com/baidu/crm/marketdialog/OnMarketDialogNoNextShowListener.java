/*
 * Callback interface with a single method that takes no arguments and returns nothing.
 */
package com.baidu.crm.marketdialog;

public interface OnMarketDialogNoNextShowListener {

    void onNextDialogShowListener();
}
