/*
 * Click listener holding one InstallActivity; each click passes it to the static InstallActivity.b
 * and then InstallActivity.c, in that order. The activity sits in a mutable field that only the
 * constructor assigns.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.ar.core.InstallActivity;

public final class InstallClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public InstallActivity installActivity;

    public InstallClickListener(InstallActivity installActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{installActivity};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Flag bit 1 means the interceptor ran the constructor body itself, leaving
            // installActivity unset here.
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
        // b always runs before c, and neither runs when the interceptor returns a result.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            InstallActivity.b(this.installActivity);
            InstallActivity.c(this.installActivity);
        }
    }
}
