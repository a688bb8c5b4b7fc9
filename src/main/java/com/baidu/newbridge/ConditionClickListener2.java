/*
 * Binds a ConditionMoreView and a ConditionItemModel to a condition-click callback, so a later
 * click on a key and value is forwarded with both captured objects to the static
 * ConditionMoreView.dispatchMultiItemClick. When the static $ic interceptor is installed, it is
 * asked first.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.condition.item.ConditionMoreView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionClickListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ConditionClickListener2 implements OnConditionClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ConditionMoreView moreView;
    public final ConditionItemModel itemModel;

    public ConditionClickListener2(ConditionMoreView moreView, ConditionItemModel itemModel) {
        this.moreView = moreView;
        this.itemModel = itemModel;
    }

    @Override
    public final void onClick(ConditionKey key, String value) {
        Interceptable interceptable = $ic;
        // The default forwarding runs when no interceptor is set or when the interceptor returns
        // null for this call. A non-null result replaces the call entirely.
        if (interceptable == null || interceptable.invokeLL(1048576, this, key, value) == null) {
            ConditionMoreView.dispatchMultiItemClick(moreView, itemModel, key, value);
        }
    }
}
