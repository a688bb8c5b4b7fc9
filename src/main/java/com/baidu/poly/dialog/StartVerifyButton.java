/*
 * Defines a dialog button with a fixed label that stores a VerifyDialog and an Activity, and hands
 * itself to a new StartVerifyClickListener on each request.
 */
package com.baidu.poly.dialog;

import android.app.Activity;

import com.baidu.poly.widget.CommonDialog;

public class StartVerifyButton extends CommonDialog.ButtonViewEntity {
    /**
     * Passed on to VerifyDialog.startVerify when the button is clicked.
     */
    public final Activity activity;
    public final VerifyDialog verifyDialog;

    public StartVerifyButton(VerifyDialog verifyDialog, Activity activity) {
        this.verifyDialog = verifyDialog;
        this.activity = activity;
    }

    @Override
    public String getButtonText() {
        return "去验证";
    }

    @Override
    public CommonDialog.OnButtonClinckListener getClickListener() {
        return new StartVerifyClickListener(this);
    }
}
