/*
 * Hands a dialog dismissal to PayDialog's static dismiss handler, passing the PayDialog bound at
 * construction along with the dismissed DialogInterface.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.order.pay.dialog.PayDialog;

public final class PayDismissListener implements DialogInterface.OnDismissListener {
    public final PayDialog dialog;

    public PayDismissListener(PayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        PayDialog.onDialogDismissed(this.dialog, dialogInterface);
    }
}
