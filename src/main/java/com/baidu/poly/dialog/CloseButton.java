/*
 * Defines a dialog button with a fixed label whose click listener, built anew on each request,
 * passes this button's VerifyDialog to CloseClickListener.
 */
package com.baidu.poly.dialog;

import com.baidu.poly.widget.CommonDialog;

public class CloseButton extends CommonDialog.ButtonViewEntity {
    public final VerifyDialog verifyDialog;

    public CloseButton(VerifyDialog verifyDialog) {
        this.verifyDialog = verifyDialog;
    }

    @Override
    public String getButtonText() {
        return "取消";
    }

    @Override
    public CommonDialog.OnButtonClinckListener getClickListener() {
        // The listener reads verifyDialog back through this button reference when clicked.
        return new CloseClickListener(this);
    }
}
