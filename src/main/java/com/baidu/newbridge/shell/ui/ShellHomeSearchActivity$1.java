/*
 * Title bar delegate for the shell home search screen. Only the left button has an effect: it
 * forwards to the activity's onBackPressed, so the back click is traced just as for the system
 * back key. The title and both right buttons have empty bodies apart from the interceptor check.
 */
package com.baidu.newbridge.shell.ui;

import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ShellHomeSearchActivity$1 implements BGATitleBar.Delegate {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ShellHomeSearchActivity this$0;

    public ShellHomeSearchActivity$1(ShellHomeSearchActivity shellHomeSearchActivity) {
        this.this$0 = shellHomeSearchActivity;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] objArr = new Object[1];
            context.initArgs = objArr;
            objArr[0] = shellHomeSearchActivity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    public void onClickTitleCtv() {
        Interceptable interceptable = $ic;
        // Only an interceptor installed in $ic can give this click any effect; without one it does
        // nothing.
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
        }
    }

    @Override
    public void onClickLeftCtv() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Going through the activity's onBackPressed rather than finish() keeps the back click
            // tracking in one place.
            this.this$0.onBackPressed();
        }
    }

    @Override
    public void onClickRightCtv() {
        Interceptable interceptable = $ic;
        // Same as the title click: without an interceptor the right button does nothing.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
        }
    }

    @Override
    public void onClickRightSecondaryCtv() {
        Interceptable interceptable = $ic;
        // The secondary right button likewise has no effect of its own.
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
        }
    }
}
