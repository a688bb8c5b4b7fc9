/*
 * Callback pair that signals when something is shown, with a hasShowHead flag, and when it is
 * dismissed.
 */
package com.baidu.newbridge.company.view.listener;

public interface OnSheQuShowListener {
    void onShow(boolean hasShowHead);
    void onDismiss();
}
