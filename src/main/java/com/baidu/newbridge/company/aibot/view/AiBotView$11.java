/*
 * Handles commits from a view implementing OnCommitClickListener. Non-empty text shows the chat
 * loading state, scrolls to the bottom and is sent through the presenter with type 29, and the
 * presenter's result becomes the return value. Empty text sends nothing, moves focus off the chat
 * input and opens the soft keyboard on the CaiGou card view instead.
 */
package com.baidu.newbridge.company.aibot.view;

import android.text.TextUtils;

import com.baidu.crm.utils.ViewUtils;
import com.baidu.newbridge.company.aibot.view.listener.OnCommitClickListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AiBotView$11 implements OnCommitClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AiBotView aiBotView;

    public AiBotView$11(AiBotView aiBotView) {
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
    public boolean onCommit(String str, String extra, boolean checked) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(1048576, this, str, extra, checked)) != null) {
            return invokeLLZ.booleanValue;
        }
        // The extra and checked arguments play no part here; only whether str is empty picks the
        // branch.
        if (!TextUtils.isEmpty(str)) {
            // Loading is shown before the send, so it is on screen even if sendMsg returns false.
            this.aiBotView.showChatLoading();
            this.aiBotView.scrollToBottom(true);
            return AiBotView.getAiBotPresenter2(this.aiBotView).sendMsg(str, 29);
        }
        // Empty input returns false, so the caller is told nothing was sent.
        AiBotView.getChatInputView(this.aiBotView).requestInoutFocus(false);
        ViewUtils.showSoftInput(AiBotView.getCaiGouCardView(this.aiBotView));
        return false;
    }
}
