/*
 * Receives the outcome of a login check and hands it to NewsOperateDialog.onLoginChecked. The
 * dialog, activity and operation model captured at construction go along with it, so the result is
 * tied to the screen that started the check.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.model.H5NewOperateModel;
import com.baidu.newbridge.login.ICheckLoginCallBack;
import com.baidu.newbridge.main.dialog.NewsOperateDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LoginCheckCallback11 implements ICheckLoginCallBack {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewsOperateDialog dialog;
    public final BaseFragActivity activity;
    public final H5NewOperateModel model;

    public LoginCheckCallback11(NewsOperateDialog newsOperateDialog, BaseFragActivity baseFragActivity, H5NewOperateModel h5NewOperateModel) {
        this.dialog = newsOperateDialog;
        this.activity = baseFragActivity;
        this.model = h5NewOperateModel;
    }

    @Override
    public final void onSuccess(boolean z) {
        Interceptable interceptable = $ic;
        // The boolean is passed through untouched; this class does not read it. A non-null $ic
        // result consumes the call, and then onLoginChecked is skipped.
        if (interceptable == null || interceptable.invokeZ(1048576, this, z) == null) {
            NewsOperateDialog.onLoginChecked(this.dialog, this.activity, this.model, z);
            return;
        }
    }
}
