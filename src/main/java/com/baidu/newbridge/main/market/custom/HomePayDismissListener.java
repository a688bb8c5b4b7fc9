/*
 * Calls nextDialog on the owning HomePayDialog each time its pay dialog is dismissed.
 */
package com.baidu.newbridge.main.market.custom;

import android.content.DialogInterface;

public class HomePayDismissListener implements DialogInterface.OnDismissListener {

    public final HomePayDialog dialog;

    public HomePayDismissListener(HomePayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.dialog.nextDialog();
    }
}
