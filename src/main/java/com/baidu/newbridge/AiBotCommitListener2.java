/*
 * Adapts an AI bot dialog's commit callback into a call to the static AiBotView.handleCommit. It
 * passes the bot view and connect view captured at construction, together with the submitted map.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.company.aibot.dialog.OnCommitListener;
import com.baidu.newbridge.company.aibot.view.AiBotView;
import com.baidu.newbridge.company.aibot.view.connect.AIBotConnectView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Map;

public final class AiBotCommitListener2 implements OnCommitListener {
    public static Interceptable $ic;
    public final AIBotConnectView connectView;
    public transient FieldHolder $fh;
    public final AiBotView view;

    public AiBotCommitListener2(AiBotView aiBotView, AIBotConnectView aIBotConnectView) {
        this.view = aiBotView;
        this.connectView = aIBotConnectView;
    }

    @Override
    public final void onCommit(Map map) {
        Interceptable interceptable = $ic;
        // When an interceptor is installed and returns a non-null result, the default commit
        // handling is skipped entirely.
        if (interceptable == null || interceptable.invokeL(1048576, this, map) == null) {
            AiBotView.handleCommit(this.view, this.connectView, map);
        }
    }
}
