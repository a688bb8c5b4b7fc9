/*
 * Click listener that forwards each click, with the fragment and dialog callback captured at
 * construction, to ChatWenXinFragment.invokePositiveClick. The call is skipped when the
 * Interceptable in $ic returns non-null for it.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.main.chat.ChatWenXinFragment;
import com.baidu.newbridge.main.chat.OnChatDialogClick;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatWenXinClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final OnChatDialogClick dialogClick;
    public final ChatWenXinFragment fragment;

    public ChatWenXinClickListener(ChatWenXinFragment chatWenXinFragment, OnChatDialogClick onChatDialogClick) {
        // Both references are stored as given, with no null check.
        this.fragment = chatWenXinFragment;
        this.dialogClick = onChatDialogClick;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            ChatWenXinFragment.invokePositiveClick(this.fragment, this.dialogClick, view);
        }
    }
}
