/*
 * Drives the chat input state around a typer text listener. Starting disables input, each change
 * scrolls to the bottom, and finishing clears the current left view, calls resetBreak on the
 * presenter, re-enables input and shows the next message. A break only re-enables input, so it
 * leaves the left view set and the queue paused.
 */
package com.baidu.newbridge.company.aibot.view;

import com.baidu.newbridge.view.typer.OnTyperTextChangeListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AiBotView$13 extends OnTyperTextChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AiBotView aiBotView;

    public AiBotView$13(AiBotView aiBotView) {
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
            // Input stays disabled until onFinish or onBreak runs; a typer that reports neither
            // leaves it off.
            AiBotView.setInputEnable(this.aiBotView, false);
        }
    }

    @Override
    public void onFinish() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            // The left view is cleared and resetBreak runs before input opens, so the next message
            // starts with no pending break.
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
            // This path skips resetBreak and runShowNextMsg, so no further message is shown from
            // here.
            AiBotView.setInputEnable(this.aiBotView, true);
        }
    }
}
