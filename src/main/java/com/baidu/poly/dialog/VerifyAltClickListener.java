/*
 * Handles a click on a VerifyAltButton2 by dismissing the dialog and then running
 * VerifyDialog.runVerify with that button's dialog, Activity and the alternative params from
 * getAltVerifyParams.
 */
package com.baidu.poly.dialog;

import android.app.Dialog;

import com.baidu.poly.widget.CommonDialog;

public class VerifyAltClickListener implements CommonDialog.OnButtonClinckListener {
    public final VerifyAltButton2 verifyAltButton;

    public VerifyAltClickListener(VerifyAltButton2 verifyAltButton) {
        this.verifyAltButton = verifyAltButton;
    }

    @Override
    public void onClick(Dialog dialog) {
        // Unlike VerifyClickListener, this dismisses first and only then starts verification.
        dialog.dismiss();
        VerifyDialog.runVerify(this.verifyAltButton.verifyDialog, this.verifyAltButton.activity,
                VerifyDialog.getAltVerifyParams(this.verifyAltButton.verifyDialog));
    }
}
