/*
 * Tab-show listener that forwards each shown tab's string to
 * SearchResultActivity.showCurrentFragment for the activity captured at construction.
 */
package com.baidu.newbridge;

import com.baidu.barouter.adapter.OnBATabShowListener;
import com.baidu.newbridge.search.normal.activity.SearchResultActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TabShowListener5 implements OnBATabShowListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public TabShowListener5(SearchResultActivity searchResultActivity) {
        this.searchResultActivity = searchResultActivity;
    }

    @Override
    public final void onShow(String str) {
        Interceptable interceptable = $ic;
        // The forward is skipped when an installed hook returns a non-null result for this call.
        if (interceptable == null || interceptable.invokeL(1048576, this, str) == null) {
            SearchResultActivity.showCurrentFragment(this.searchResultActivity, str);
        }
    }

    public final SearchResultActivity searchResultActivity;
}
