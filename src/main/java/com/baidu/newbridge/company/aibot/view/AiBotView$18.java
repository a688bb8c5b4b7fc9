/*
 * Handles start and finish callbacks from a typer text listener. Starting disables the chat input.
 * Finishing re-enables it and, if a pop tip string is waiting on the AiBotView, sends it with type
 * 7 and then clears it, so each stored tip is sent at most once. A typer that never finishes
 * leaves input disabled and the tip unsent.
 */
package com.baidu.newbridge.company.aibot.view;

import android.text.TextUtils;

import com.baidu.newbridge.view.typer.OnTyperTextChangeListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AiBotView$18 extends OnTyperTextChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AiBotView aiBotView;

    public AiBotView$18(AiBotView aiBotView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{aiBotView};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int initFlag = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.aiBotView = aiBotView;
    }

    @Override
    public void onStart() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // Turned back on only in onFinish; this listener has no onBreak override.
            AiBotView.setInputEnable(this.aiBotView, false);
        }
    }

    @Override
    public void onFinish() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AiBotView.setInputEnable(this.aiBotView, true);
            // TextUtils.isEmpty covers both null and "", so clearing the field to null below stops
            // a second send.
            if (!TextUtils.isEmpty(AiBotView.getPopTipStr(this.aiBotView))) {
                AiBotView.getAiBotPresenter2(this.aiBotView).sendMsg(AiBotView.getPopTipStr(this.aiBotView), 7);
                // Cleared after sending regardless of sendMsg's result, so a failed send is not
                // retried here.
                AiBotView.setPopTipStr(this.aiBotView, null);
            }
        }
    }
}
