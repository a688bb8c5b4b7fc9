/*
 * Click listener holding a ChatTextView and a ChatRecommendGroupModel; each click hands both, with
 * the clicked View, to ChatTextView.handleGroupClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.main.chat.model.ChatRecommendGroupModel;
import com.baidu.newbridge.main.chat.view.ChatTextView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatTextClickListener implements View.OnClickListener {
    // Titan hot-fix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ChatTextView view;
    public final ChatRecommendGroupModel model;
    public ChatTextClickListener(ChatTextView view, ChatRecommendGroupModel model) {
        this.view = view;
        this.model = model;
    }
    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // The forward runs only when no interceptor is set or the interceptor returns null; a
        // non-null result means the call was already handled.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            ChatTextView.handleGroupClick(this.view, this.model, view);
        }
    }
}
