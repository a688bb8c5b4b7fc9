/*
 * Defines a dialog button with a fixed label that stores a VerifyDialog and an Activity, and on
 * each request builds a VerifyClickListener that reads both back through it.
 */
package com.baidu.poly.dialog;

import android.app.Activity;

import com.baidu.poly.widget.CommonDialog;

public class VerifyButton2 extends CommonDialog.ButtonViewEntity {
    /**
     * The Activity given to VerifyDialog.runVerify on click.
     */
    public final Activity activity;
    public final VerifyDialog verifyDialog;

    public VerifyButton2(VerifyDialog verifyDialog, Activity activity) {
        this.verifyDialog = verifyDialog;
        this.activity = activity;
    }

    @Override
    public String getButtonText() {
        return "去验证";
    }

    @Override
    public CommonDialog.OnButtonClinckListener getClickListener() {
        return new VerifyClickListener(this);
    }
}
