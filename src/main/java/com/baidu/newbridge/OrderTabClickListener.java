/*
 * Forwards the title of a clicked condition tab, together with the OrderListActivity captured at
 * construction, to the static OrderListActivity.handleConditionTabClick.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.order.activity.OrderListActivity;
import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class OrderTabClickListener implements ConditionView.ConditionTabClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final OrderListActivity activity;

    public OrderTabClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabClickListener(String title) {
        Interceptable interceptable = $ic;
        // The title string is passed on unchanged; the interceptor can take over the call by
        // returning non-null.
        if (interceptable == null || interceptable.invokeL(1048576, this, title) == null) {
            OrderListActivity.handleConditionTabClick(activity, title);
        }
    }
}
