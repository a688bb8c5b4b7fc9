/*
 * Defines a dialog button with a fixed label whose click listener, created on each request, gives
 * this button's VerifyDialog to DismissClickListener.
 */
package com.baidu.poly.dialog;

import com.baidu.poly.widget.CommonDialog;

public class DismissButton extends CommonDialog.ButtonViewEntity {
    public final VerifyDialog verifyDialog;

    public DismissButton(VerifyDialog verifyDialog) {
        this.verifyDialog = verifyDialog;
    }

    @Override
    public String getButtonText() {
        return "取消";
    }

    @Override
    public CommonDialog.OnButtonClinckListener getClickListener() {
        // The new listener holds this button and reaches verifyDialog through it.
        return new DismissClickListener(this);
    }
}
