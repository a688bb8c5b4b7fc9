/*
 * Forwards a click to SettingActivity.dispatchLogoutConfirm, together with the activity, Dialog
 * and Context captured at construction and the clicked view.
 */
package com.baidu.newbridge;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.baidu.newbridge.main.mine.set.SettingActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SettingDialogClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SettingActivity activity;
    public final Context context;
    public final Dialog dialog;

    /**
     * The parameter order, activity then dialog then context, matches the order of the forwarding
     * call.
     */
    public SettingDialogClickListener(SettingActivity settingActivity, Dialog dialog, Context context) {
        this.activity = settingActivity;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // Only a non-null interceptor result skips the forwarding call.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            SettingActivity.dispatchLogoutConfirm(this.activity, this.dialog, this.context, view);
        }
    }
}
