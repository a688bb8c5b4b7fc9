/*
 * Handles a dismiss click: the dialog closes, then any result handler on the VerifyDialog receives
 * onCancel followed by setResult(true).
 */
package com.baidu.poly.dialog;

import android.app.Dialog;

import com.baidu.poly.widget.CommonDialog;

public class DismissClickListener implements CommonDialog.OnButtonClinckListener {
    public final DismissButton dismissButton;

    public DismissClickListener(DismissButton dismissButton) {
        this.dismissButton = dismissButton;
    }

    @Override
    public void onClick(Dialog dialog) {
        // Closing comes first, so a missing handler still leaves the dialog dismissed.
        dialog.dismiss();
        // When getResultHandler returns null, neither onCancel nor setResult runs.
        if (VerifyDialog.getResultHandler(this.dismissButton.verifyDialog) != null) {
            VerifyDialog.getResultHandler(this.dismissButton.verifyDialog).onCancel();
            VerifyDialog.getResultHandler(this.dismissButton.verifyDialog).setResult(true);
        }
    }
}
