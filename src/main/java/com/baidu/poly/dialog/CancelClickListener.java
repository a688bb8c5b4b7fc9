/*
 * Handles a cancel click by closing the dialog and then, if the VerifyDialog has a result handler,
 * notifying it of the cancel and setting its result.
 */
package com.baidu.poly.dialog;

import android.app.Dialog;

import com.baidu.poly.widget.CommonDialog;

public class CancelClickListener implements CommonDialog.OnButtonClinckListener {
    public final CancelButton2 cancelButton;

    public CancelClickListener(CancelButton2 cancelButton) {
        this.cancelButton = cancelButton;
    }

    @Override
    public void onClick(Dialog dialog) {
        // Dismissal happens first, so the dialog closes even when no result handler is set.
        dialog.dismiss();
        // A null handler skips both notifications.
        if (VerifyDialog.getResultHandler(this.cancelButton.verifyDialog) != null) {
            VerifyDialog.getResultHandler(this.cancelButton.verifyDialog).onCancel();
            VerifyDialog.getResultHandler(this.cancelButton.verifyDialog).setResult(true);
        }
    }
}
