/*
 * Binds one AiBotCaiGouCardView and one OptionsModel to a click handler. On each click it passes
 * both, plus the clicked View, to the static AiBotCaiGouCardView.onOtherOptionClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.aibot.view.AiBotCaiGouCardView;
import com.baidu.newbridge.company.aibot.websocket.model.WSCaiGouCardModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CaiGouOptionClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final AiBotCaiGouCardView cardView;
    public final WSCaiGouCardModel.OptionsModel optionModel;

    public CaiGouOptionClickListener(AiBotCaiGouCardView cardView, WSCaiGouCardModel.OptionsModel optionModel) {
        this.cardView = cardView;
        this.optionModel = optionModel;
    }

    @Override
    public final void onClick(View view) {
        // The same stored pair is forwarded on every click, so each option needs its own listener
        // instance; a non-null interceptor result skips the forward.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            AiBotCaiGouCardView.onOtherOptionClick(cardView, optionModel, view);
        }
    }
}
