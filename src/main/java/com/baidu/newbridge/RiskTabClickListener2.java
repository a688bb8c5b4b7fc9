/*
 * Condition-tab listener for a SearchRiskView. The string from each tab click is handed, with the
 * view, to SearchRiskView.traceConditionClick, unless the Interceptable in $ic returns non-null
 * for the call.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.normal.view.middle.SearchRiskView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RiskTabClickListener2 implements ConditionView.ConditionTabClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SearchRiskView riskView;

    public RiskTabClickListener2(SearchRiskView searchRiskView) {
        // Captured once, so every later tab click is reported against this view.
        this.riskView = searchRiskView;
    }

    @Override
    public final void onTabClickListener(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, str) == null) {
            SearchRiskView.traceConditionClick(this.riskView, str);
        }
    }
}
