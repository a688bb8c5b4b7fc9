/*
 * Reports a condition-tab click by passing the captured SearchCompanyView and the tab string to
 * the static SearchCompanyView.traceConditionTab. The string is forwarded unchanged, null
 * included, and an interceptor returning non-null suppresses the call.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.normal.view.middle.SearchCompanyView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SearchCompanyTabListener implements ConditionView.ConditionTabClickListener {
    // Titan hotfix interceptor; when set, a patch may take over the methods below
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SearchCompanyView view;

    public SearchCompanyTabListener(SearchCompanyView view) {
        this.view = view;
    }

    @Override
    public final void onTabClickListener(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, str) == null) {
            SearchCompanyView.traceConditionTab(this.view, str);
        }
    }
}
