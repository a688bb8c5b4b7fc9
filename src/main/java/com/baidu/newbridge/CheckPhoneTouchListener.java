/*
 * Touch listener bound to one CheckPhoneDialog; every touch event is passed, with its View, to
 * CheckPhoneDialog.onPhoneTouched.
 */
package com.baidu.newbridge;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.newbridge.company.dialog.connect.CheckPhoneDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CheckPhoneTouchListener implements View.OnTouchListener {
    // Titan hot-fix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CheckPhoneDialog dialog;
    public CheckPhoneTouchListener(CheckPhoneDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null interceptor result supplies the return value directly, and the dialog is
            // not consulted.
            InterceptResult result = interceptable.invokeLL(1048576, this, view, motionEvent);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // The returned boolean tells Android whether the touch was consumed; here it is whatever
        // the dialog handler returns.
        return CheckPhoneDialog.onPhoneTouched(this.dialog, view, motionEvent);
    }
}
