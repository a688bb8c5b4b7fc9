/*
 * Handles change and finish callbacks from a typer text listener for the AiBotView chat. Each
 * change keeps the list pinned to the bottom. Finishing clears the AdPiPei success view, turns
 * input back on and then starts the next message, so input is open before the next one begins.
 */
package com.baidu.newbridge.company.aibot.view;

import com.baidu.newbridge.view.typer.OnTyperTextChangeListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AiBotView$10 extends OnTyperTextChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AiBotView aiBotView;

    public AiBotView$10(AiBotView aiBotView) {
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
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Passing false to scrollToBottom here, while the commit listeners pass true.
            this.aiBotView.scrollToBottom(false);
        }
    }

    @Override
    public void onFinish() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // The order matters: the view is cleared and input re-enabled before runShowNextMsg,
            // so the next message starts from a clean state.
            AiBotView.setAdPiPeiSuccessView(this.aiBotView, null);
            AiBotView.setInputEnable(this.aiBotView, true);
            AiBotView.runShowNextMsg(this.aiBotView);
        }
    }
}
