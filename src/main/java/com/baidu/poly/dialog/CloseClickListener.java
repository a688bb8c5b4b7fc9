/*
 * Reacts to a close click by dismissing the dialog and, when VerifyDialog has a result handler,
 * calling onCancel and then setResult(true) on it.
 */
package com.baidu.poly.dialog;

import android.app.Dialog;

import com.baidu.poly.widget.CommonDialog;

public class CloseClickListener implements CommonDialog.OnButtonClinckListener {
    public final CloseButton closeButton;

    public CloseClickListener(CloseButton closeButton) {
        this.closeButton = closeButton;
    }

    @Override
    public void onClick(Dialog dialog) {
        // The dialog is closed before the handler lookup, so it closes even without a handler.
        dialog.dismiss();
        // The handler is looked up again for each call, and a null handler skips both calls.
        if (VerifyDialog.getResultHandler(this.closeButton.verifyDialog) != null) {
            VerifyDialog.getResultHandler(this.closeButton.verifyDialog).onCancel();
            VerifyDialog.getResultHandler(this.closeButton.verifyDialog).setResult(true);
        }
    }
}
