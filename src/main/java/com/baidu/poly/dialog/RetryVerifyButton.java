/*
 * Defines a dialog button with a fixed label that holds a VerifyDialog and an Activity, and on
 * each request builds a RetryVerifyClickListener that reads both back through this button.
 */
package com.baidu.poly.dialog;

import android.app.Activity;

import com.baidu.poly.widget.CommonDialog;

public class RetryVerifyButton extends CommonDialog.ButtonViewEntity {
    /**
     * This Activity, not the dialog passed to the click, is the one handed to
     * VerifyDialog.retryVerify.
     */
    public final Activity activity;
    public final VerifyDialog verifyDialog;

    public RetryVerifyButton(VerifyDialog verifyDialog, Activity activity) {
        this.verifyDialog = verifyDialog;
        this.activity = activity;
    }

    @Override
    public String getButtonText() {
        return "再次验证";
    }

    @Override
    public CommonDialog.OnButtonClinckListener getClickListener() {
        return new RetryVerifyClickListener(this);
    }
}
