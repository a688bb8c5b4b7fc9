/*
 * Adapts a ConditionMoreView to OnAutoTextItemClickListener. Each clicked HotWordViewModel is
 * passed, together with the stored view, to the static ConditionMoreView.dispatchGridItemClick,
 * unless the Interceptable in $ic handles the call first by returning non-null.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.condition.item.ConditionMoreView;
import com.baidu.newbridge.search.normal.listener.OnAutoTextItemClickListener;
import com.baidu.newbridge.search.normal.model.HotWordViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ConditionMoreClickListener implements OnAutoTextItemClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed at construction, so every click from this listener goes to the same view.
     */
    public final ConditionMoreView moreView;

    public ConditionMoreClickListener(ConditionMoreView conditionMoreView) {
        this.moreView = conditionMoreView;
    }

    @Override
    public final void onClick(HotWordViewModel hotWordViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, hotWordViewModel) == null) {
            ConditionMoreView.dispatchGridItemClick(this.moreView, hotWordViewModel);
        }
    }
}
