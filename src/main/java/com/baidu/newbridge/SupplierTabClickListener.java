/*
 * A shared, stateless listener that sends the text of a clicked condition tab to the static
 * SupplierListActivity.onSearchTextChanged.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.supplier.activity.SupplierListActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * 供应商的tab点击事件
 */
public final class SupplierTabClickListener implements
        ConditionView.ConditionTabClickListener {
    public static Interceptable $ic;
    /**
     * One shared instance is enough, because the listener carries no per-use state.
     */
    public static final SupplierTabClickListener INSTANCE = new SupplierTabClickListener();
    public transient FieldHolder $fh;

    @Override
    public final void onTabClickListener(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, str) == null) {
            SupplierListActivity.onSearchTextChanged(str);
        }
    }
}
