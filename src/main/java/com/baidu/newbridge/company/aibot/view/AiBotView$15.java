/*
 * Wires a typer text listener to the chat input. onStart disables input so nothing is typed while
 * text plays, onChange scrolls to the bottom with false, and onFinish clears the current left
 * view, calls resetBreak, re-enables input and moves to the next message. onBreak re-enables input
 * and does nothing else.
 */
package com.baidu.newbridge.company.aibot.view;

import com.baidu.newbridge.view.typer.OnTyperTextChangeListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AiBotView$15 extends OnTyperTextChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AiBotView aiBotView;

    public AiBotView$15(AiBotView aiBotView) {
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
    public void onChange() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            this.aiBotView.scrollToBottom(false);
        }
    }

    @Override
    public void onStart() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            // Disabled here; it is turned back on only in onFinish or onBreak.
            AiBotView.setInputEnable(this.aiBotView, false);
        }
    }

    @Override
    public void onFinish() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            // resetBreak runs before runShowNextMsg, so the following message does not see a break
            // left over from this one.
            AiBotView.setCurrentLeftView(this.aiBotView, null);
            AiBotView.getAiBotPresenter2(this.aiBotView).resetBreak();
            AiBotView.setInputEnable(this.aiBotView, true);
            AiBotView.runShowNextMsg(this.aiBotView);
        }
    }

    @Override
    public void onBreak() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // After a break the left view is left in place and no next message is run, unlike
            // onFinish.
            AiBotView.setInputEnable(this.aiBotView, true);
        }
    }
}
