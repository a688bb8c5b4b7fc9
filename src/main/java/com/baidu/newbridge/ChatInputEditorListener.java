/*
 * Editor-action listener bound to one ChatInputView. Each IME action on the text field is passed,
 * together with that view, to ChatInputView.onEditorAction. Its boolean becomes the listener's
 * answer on whether the action was consumed, unless a Titan hook answers first.
 */
package com.baidu.newbridge;

import android.view.KeyEvent;
import android.widget.TextView;

import com.baidu.newbridge.main.chat.view.ChatInputView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatInputEditorListener implements TextView.OnEditorActionListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ChatInputView chatInputView;

    public ChatInputEditorListener(ChatInputView chatInputView) {
        this.chatInputView = chatInputView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLIL(1048576, this, textView, actionId, keyEvent);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return ChatInputView.onEditorAction(this.chatInputView, textView, actionId, keyEvent);
    }
}
