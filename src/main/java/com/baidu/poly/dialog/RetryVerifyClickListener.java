/*
 * Reacts to the retry button by calling VerifyDialog.retryVerify with the button's dialog and
 * Activity, then dismisses the clicked dialog.
 */
package com.baidu.poly.dialog;

import android.app.Dialog;

import com.baidu.poly.widget.CommonDialog;

public class RetryVerifyClickListener implements CommonDialog.OnButtonClinckListener {
    public final RetryVerifyButton retryVerifyButton;

    public RetryVerifyClickListener(RetryVerifyButton retryVerifyButton) {
        this.retryVerifyButton = retryVerifyButton;
    }

    @Override
    public void onClick(Dialog dialog) {
        // The retry starts before dismissal, so the clicked dialog is still showing while
        // retryVerify runs.
        VerifyDialog.retryVerify(this.retryVerifyButton.verifyDialog, this.retryVerifyButton.activity);
        dialog.dismiss();
    }
}
