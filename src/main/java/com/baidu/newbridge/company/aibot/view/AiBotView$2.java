/*
 * Touch listener that dismisses input helpers when the user touches the chat area. On a press down
 * it hides the soft keyboard tied to the chat input view and sets the suggestion list to GONE. It
 * always returns false so the touch is never consumed.
 */
package com.baidu.newbridge.company.aibot.view;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.crm.utils.ViewUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AiBotView$2 implements View.OnTouchListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AiBotView aiBotView;

    public AiBotView$2(AiBotView aiBotView) {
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
    public boolean onTouch(View view, MotionEvent motionEvent) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, view, motionEvent)) != null) {
            return invokeLL.booleanValue;
        }
        // Action 0 is MotionEvent.ACTION_DOWN, so the keyboard and list are hidden once when a
        // gesture starts, not on every move.
        if (motionEvent.getAction() == 0) {
            ViewUtils.hideSoftInput(AiBotView.getChatInputView(this.aiBotView));
            // Visibility 8 is View.GONE, matching how the suggestion click handler hides the same
            // list.
            AiBotView.getSugListView(this.aiBotView).setVisibility(8);
            // Returning false leaves the event to the view's own touch handling, so scrolling and
            // clicks beneath still work.
            return false;
        }
        return false;
    }
}
