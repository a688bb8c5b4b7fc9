/*
 * Handles clicks on items in a multiple-choice list inside the chat. An item already chosen before
 * shows a short centered toast and returns true. A deselect returns false. A select sends a JSON
 * object holding the item's label and intentionType with type 10, and shows the chat loading state
 * only if the presenter accepts the send.
 */
package com.baidu.newbridge.company.aibot.view;

import com.baidu.crm.customui.multlist.BaseMultipleItemModel;
import com.baidu.crm.customui.multlist.OnMultipleClickListener;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.aibot.activity.AIBotActivity;
import com.baidu.newbridge.company.aibot.websocket.model.CatTabModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;

public class AiBotView$19 extends OnMultipleClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AiBotView aiBotView;

    public AiBotView$19(AiBotView aiBotView) {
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
    public boolean onClick(BaseMultipleItemModel baseMultipleItemModel, boolean selected, int i) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048576, this, new Object[]{baseMultipleItemModel, Boolean.valueOf(selected), Integer.valueOf(i)})) != null) {
            return invokeCommon.booleanValue;
        }
        HashMap hashMap = new HashMap();
        // The entry value is only added when the view's context is an AIBotActivity.
        if (this.aiBotView.getViewContext() instanceof AIBotActivity) {
            hashMap.put("entry", ((AIBotActivity) this.aiBotView.getViewContext()).getJumpFromForm());
        }
        hashMap.put("name", baseMultipleItemModel.getText());
        // This is checked before selected, so an earlier choice always gets the toast even on
        // deselect.
        if (baseMultipleItemModel.isSelectBefore()) {
            ToastUtil.showToastShortCenter("\u60a8\u5df2\u83b7\u53d6\u8fc7\u8be5\u540d\u5f55");
            return true;
        } else if (!selected) {
            // A deselect sends nothing and returns false.
            return false;
        } else {
            // The cast assumes a selected item that was not chosen before is a CatTabModel; any
            // other type throws ClassCastException.
            CatTabModel catTabModel = (CatTabModel) baseMultipleItemModel;
            HashMap labelMap = new HashMap();
            labelMap.put("label", catTabModel.getLabel());
            labelMap.put("intentionType", catTabModel.getIntentionType());
            // GsonUtils.toJson turns the map into a JSON object string, for example with label and
            // intentionType keys; loading is shown only if sendMsg returns true.
            if (AiBotView.getAiBotPresenter2(this.aiBotView).sendMsg(GsonUtils.toJson(labelMap), 10)) {
                this.aiBotView.showChatLoading();
            }
            // Returns false whether or not the send succeeded.
            return false;
        }
    }
}
