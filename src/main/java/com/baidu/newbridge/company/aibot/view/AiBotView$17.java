/*
 * Handles a click on a welcome-screen option by sending that option's text to the presenter as a
 * message with type 3, the same type option item clicks use elsewhere. A null model is ignored.
 */
package com.baidu.newbridge.company.aibot.view;

import com.baidu.newbridge.company.aibot.view.listener.OnAiBotWelcomeItemClickListener;
import com.baidu.newbridge.company.aibot.websocket.model.WSOptionsV2Model;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;

public class AiBotView$17 implements OnAiBotWelcomeItemClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AiBotView aiBotView;

    public AiBotView$17(AiBotView aiBotView) {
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
    public void onItemClickListener(WSOptionsV2Model wSOptionsV2Model) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, wSOptionsV2Model) == null) {
            // A null model sends nothing, so a click on an empty slot is safe to receive.
            if (wSOptionsV2Model != null) {
                // The presenter's boolean result is not checked, so no loading state is shown from
                // this path.
                AiBotView.getAiBotPresenter2(this.aiBotView).sendMsg(wSOptionsV2Model.getText(), 3);
                HashMap hashMap = new HashMap();
                hashMap.put("name", wSOptionsV2Model.getText());
                hashMap.put("type", wSOptionsV2Model.getType());
            }
        }
    }
}
