/*
 * Forwards a click on one welcome option to the static AiBotWelcomeView.invokeItemClick. It passes
 * the welcome view, the WSOptionsV2Model captured at construction, and the clicked View.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.aibot.view.AiBotWelcomeView;
import com.baidu.newbridge.company.aibot.websocket.model.WSOptionsV2Model;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class WelcomeOptionClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final AiBotWelcomeView welcomeView;
    public final WSOptionsV2Model optionModel;

    public WelcomeOptionClickListener(AiBotWelcomeView welcomeView, WSOptionsV2Model optionModel) {
        this.welcomeView = welcomeView;
        this.optionModel = optionModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // Each instance carries exactly one option model, so every option button needs its own
        // listener; a non-null interceptor result skips the call.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            AiBotWelcomeView.invokeItemClick(welcomeView, optionModel, view);
        }
    }
}
