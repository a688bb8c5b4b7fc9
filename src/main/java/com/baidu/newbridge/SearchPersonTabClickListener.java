/*
 * Tab click listener bound to a SearchPersonView; each tab string it receives is forwarded, with
 * that view, to SearchPersonView.forwardTraceFilter.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.normal.view.middle.SearchPersonView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SearchPersonTabClickListener implements ConditionView.ConditionTabClickListener {
    // Titan hot-fix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SearchPersonView view;
    public SearchPersonTabClickListener(SearchPersonView view) {
        this.view = view;
    }
    @Override
    public final void onTabClickListener(String str) {
        Interceptable interceptable = $ic;
        // The string is forwarded as given, null included, unless an installed interceptor returns
        // a non-null result.
        if (interceptable == null || interceptable.invokeL(1048576, this, str) == null) {
            SearchPersonView.forwardTraceFilter(this.view, str);
        }
    }
}
