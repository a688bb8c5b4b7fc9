/*
 * Forwards a submitted map of values from a dialog commit listener to the presenter as structured
 * message data with type 17, then shows the chat loading state and scrolls the chat to the bottom
 * with true. The map is passed to sendMsgData unchanged.
 */
package com.baidu.newbridge.company.aibot.view;

import com.baidu.newbridge.company.aibot.dialog.OnCommitListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Map;

public class AiBotView$12 implements OnCommitListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AiBotView aiBotView;

    public AiBotView$12(AiBotView aiBotView) {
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
    public void onCommit(Map<String, Object> map) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, map) == null) {
            // Unlike the text senders, this sends first and shows loading no matter what the
            // presenter does with the data.
            AiBotView.getAiBotPresenter2(this.aiBotView).sendMsgData(map, 17);
            this.aiBotView.showChatLoading();
            this.aiBotView.scrollToBottom(true);
        }
    }
}
