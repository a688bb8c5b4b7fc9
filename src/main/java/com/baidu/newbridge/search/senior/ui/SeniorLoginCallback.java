/*
 * Passes the result of a login check on to the senior search screen: onSuccess hands the login
 * flag and the stored SeniorSearchActivity$4 to its static onLoginChecked, unless the static
 * interceptor $ic handles the call first.
 */
package com.baidu.newbridge.search.senior.ui;

import com.baidu.newbridge.login.ICheckLoginCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SeniorLoginCallback implements ICheckLoginCallBack {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SeniorSearchActivity$4 activityCallback;

    public SeniorLoginCallback(SeniorSearchActivity$4 activityCallback) {
        this.activityCallback = activityCallback;
    }

    @Override
    public final void onSuccess(boolean login) {
        Interceptable $ic2 = $ic;
        if ($ic2 == null || $ic2.invokeZ(1048576, this, login) == null) {
            SeniorSearchActivity$4.onLoginChecked(this.activityCallback, login);
        }
    }
}
