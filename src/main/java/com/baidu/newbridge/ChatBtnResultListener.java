/*
 * Receives a loaded result and hands it, cast to Composition, together with the captured
 * ChatBtnManger to the static ChatBtnManger.setupLottie.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.main.chat.view.ChatBtnManger;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatBtnResultListener implements ResultCallback4 {
    // Titan hotfix interceptor; when set, a patch may take over the methods below
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ChatBtnManger manager;

    public ChatBtnResultListener(ChatBtnManger manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(Object composition) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, composition) == null) {
            // The cast throws ClassCastException if anything other than a Composition arrives;
            // null passes through the cast.
            ChatBtnManger.setupLottie(manager, (Composition) composition);
        }
    }
}
