/*
 * Search listener that forwards each submitted search string to
 * SearchCompanyView.forwardMiddleSearch for the view captured at construction.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.view.middle.OnSearchListener;
import com.baidu.newbridge.search.normal.view.middle.SearchCompanyView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SearchListener implements OnSearchListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SearchListener(SearchCompanyView searchCompanyView) {
        this.searchCompanyView = searchCompanyView;
    }

    @Override
    public final void onSearch(String str) {
        Interceptable interceptable = $ic;
        // An installed hook returning a non-null result for this call stops the forward.
        if (interceptable != null && interceptable.invokeL(1048576, this, str) != null) {
            return;
        }
        SearchCompanyView.forwardMiddleSearch(this.searchCompanyView, str);
    }

    public final SearchCompanyView searchCompanyView;
}
