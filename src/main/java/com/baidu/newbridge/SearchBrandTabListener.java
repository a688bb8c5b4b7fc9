package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.normal.view.middle.SearchBrandView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SearchBrandTabListener implements ConditionView.ConditionTabClickListener {
    public final SearchBrandView brandView;

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SearchBrandTabListener(SearchBrandView brandView) {
        this.brandView = brandView;
    }

    @Override
    public final void onTabClickListener(String trace) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, trace) == null) {
            // Passes the clicked tab's trace to the captured brand view's static handler.
            SearchBrandView.traceConditionClick(this.brandView, trace);
        }
    }
}
