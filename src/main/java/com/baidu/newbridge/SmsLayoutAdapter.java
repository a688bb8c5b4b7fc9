/*
 * Bridges the phone-edit SMS layout callback to a connect view. Each int received is passed, with
 * the captured view, to AIBotBaseConnectView.invokeSetButtonsVisibility.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.company.aibot.view.connect.AIBotBaseConnectView;
import com.baidu.newbridge.company.aibot.view.edit.AiBotPhoneEdit;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SmsLayoutAdapter implements AiBotPhoneEdit.SmsLayoutListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AIBotBaseConnectView connectView;

    public SmsLayoutAdapter(AIBotBaseConnectView connectView) {
        this.connectView = connectView;
    }

    @Override
    public final void onSysLayoutListener(int i) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the callback was handled and the view is left
        // untouched.
        if (!(interceptable == null || interceptable.invokeI(1048576,  this, i) == null)) {
            return;
        }
        AIBotBaseConnectView.invokeSetButtonsVisibility(this.connectView, i);
    }
}
