/*
 * Routes touch events to ChatInputView's static onVoiceTouch, passing the ChatInputView captured
 * at construction along with the touched view and event.
 */
package com.baidu.newbridge;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.newbridge.main.chat.view.ChatInputView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatInputTouchListener implements View.OnTouchListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ChatInputView view;

    public ChatInputTouchListener(ChatInputView chatInputView) {
        this.view = chatInputView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLL = interceptable == null ? null : interceptable.invokeLL(1048576, this, view, motionEvent);
        // The boolean tells Android whether the touch was consumed; when the interceptor returns a
        // result, its booleanValue is returned instead and onVoiceTouch is not called.
        return invokeLL == null ? ChatInputView.onVoiceTouch(this.view, view, motionEvent) : invokeLL.booleanValue;
    }
}
