/*
 * Touch listener on the dialog body that hides the phone view's notice on each touch-down.
 */
package com.baidu.newbridge.interest.dialog;

import android.view.MotionEvent;
import android.view.View;

public class ChangePhoneDialog$2 implements View.OnTouchListener {
    public final ChangePhoneDialog changePhoneDialog;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            changePhoneDialog.phoneView.dismissNotice();
        }
        // Returning false leaves the event unconsumed, so normal touch handling continues.
        return false;
    }

    public ChangePhoneDialog$2(ChangePhoneDialog changePhoneDialog) {
        this.changePhoneDialog = changePhoneDialog;
    }
}
