/*
 * Handles the verify button by running VerifyDialog.runVerify with the button's dialog, Activity
 * and getVerifyParams, then dismissing the clicked dialog.
 */
package com.baidu.poly.dialog;

import android.app.Dialog;

import com.baidu.poly.widget.CommonDialog;

public class VerifyClickListener implements CommonDialog.OnButtonClinckListener {
    public final VerifyButton2 verifyButton;

    public VerifyClickListener(VerifyButton2 verifyButton) {
        this.verifyButton = verifyButton;
    }

    @Override
    public void onClick(Dialog dialog) {
        // Verification starts before dismissal; the params are fetched at click time, not when the
        // button is built.
        VerifyDialog.runVerify(this.verifyButton.verifyDialog, this.verifyButton.activity,
                VerifyDialog.getVerifyParams(this.verifyButton.verifyDialog));
        dialog.dismiss();
    }
}
