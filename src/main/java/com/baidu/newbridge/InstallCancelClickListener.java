/*
 * Click listener bound to an ARCore InstallActivity; on any click it passes that activity and a
 * new UnavailableUserDeclinedInstallationException to InstallActivity.a.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.ar.core.InstallActivity;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;

public final class InstallCancelClickListener implements View.OnClickListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public InstallCancelClickListener(InstallActivity installActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{installActivity};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // When the hook takes over construction (flag bit 1 set), the constructor returns
            // before installActivity is assigned, so the field stays null unless the hook's init
            // body sets it.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.installActivity = installActivity;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, view) != null) {
            return;
        }
        // A fresh exception object is created on each click, and the clicked view itself is not
        // passed on.
        InstallActivity.a(this.installActivity, new UnavailableUserDeclinedInstallationException());
    }

    public InstallActivity installActivity;
}
