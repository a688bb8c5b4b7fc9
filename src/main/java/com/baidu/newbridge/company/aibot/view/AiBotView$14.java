/*
 * Handles a tap on a suggestion list item. The item's major text is copied into the chat input
 * through the setter that skips the text-change callback, then the suggestion list is hidden.
 * Items must be AiBotSugItemModel instances.
 */
package com.baidu.newbridge.company.aibot.view;

import com.baidu.newbridge.company.aibot.model.AiBotSugItemModel;
import com.baidu.newbridge.company.view.adapter.OnItemClickListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AiBotView$14 implements OnItemClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AiBotView aiBotView;

    public AiBotView$14(AiBotView aiBotView) {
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
    public void onClick(Object obj, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048576, this, obj, i) == null) {
            // The cast throws ClassCastException for any other item type; the NotCallBack setter
            // keeps this write from firing the input's change callback.
            AiBotView.getChatInputView(this.aiBotView).setInputTextNotCallBack(((AiBotSugItemModel) obj).getMajor());
            // Visibility 8 is View.GONE, so the list gives up its layout space instead of just
            // turning invisible.
            AiBotView.getSugListView(this.aiBotView).setVisibility(8);
        }
    }
}
