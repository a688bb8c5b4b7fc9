/*
 * Reacts to the start button by calling VerifyDialog.startVerify with the button's dialog and
 * Activity, then dismissing the clicked dialog.
 */
package com.baidu.poly.dialog;

import android.app.Dialog;

import com.baidu.poly.widget.CommonDialog;

public class StartVerifyClickListener implements CommonDialog.OnButtonClinckListener {
    public final StartVerifyButton startVerifyButton;

    public StartVerifyClickListener(StartVerifyButton startVerifyButton) {
        this.startVerifyButton = startVerifyButton;
    }

    @Override
    public void onClick(Dialog dialog) {
        // startVerify runs before dismissal, so the dialog is still showing while it runs.
        VerifyDialog.startVerify(this.startVerifyButton.verifyDialog, this.startVerifyButton.activity);
        dialog.dismiss();
    }
}
