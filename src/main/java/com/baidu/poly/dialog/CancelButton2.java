/*
 * Defines a dialog button with a fixed label whose click listener, built fresh on each request,
 * carries this button's VerifyDialog into CancelClickListener for cancel handling.
 */
package com.baidu.poly.dialog;

import com.baidu.poly.widget.CommonDialog;

public class CancelButton2 extends CommonDialog.ButtonViewEntity {
    public final VerifyDialog verifyDialog;

    public CancelButton2(VerifyDialog verifyDialog) {
        this.verifyDialog = verifyDialog;
    }

    @Override
    public String getButtonText() {
        return "取消";
    }

    @Override
    public CommonDialog.OnButtonClinckListener getClickListener() {
        // The listener keeps a reference to this button so it can reach verifyDialog when clicked.
        return new CancelClickListener(this);
    }
}
