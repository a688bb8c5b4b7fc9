/*
 * Keeps a strong reference to an Activity for as long as this listener is reachable. Each click
 * calls NotificationDialogManger.onDialogClick with that activity, the Runnable and the clicked
 * view.
 */
package com.baidu.newbridge;

import android.app.Activity;
import android.view.View;

import com.baidu.newbridge.utils.dialog.NotificationDialogManger;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

// Forwards clicks to NotificationDialogManger together with the captured activity and action.
public final class NotificationClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Strong reference: the activity stays reachable while any view keeps this listener attached.
     */
    public final Activity activity;
    public final Runnable action;

    public NotificationClickListener(Activity activity, Runnable action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result skips the call to onDialogClick.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            NotificationDialogManger.onDialogClick(activity, action, v);
        }
    }
}
