/*
 * Search listener bound to a SearchResultActivity; each onSearch call passes the text and that
 * activity to the static SearchResultActivity.applySpeechText.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.activity.SearchResultActivity;
import com.baidu.newbridge.search.normal.view.middle.OnSearchListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SearchResultListener implements OnSearchListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SearchResultActivity activity;

    public SearchResultListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSearch(String text) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means a patch handled the text and the activity is not
        // updated.
        if (interceptable == null || interceptable.invokeL(1048576, this, text) == null) {
            SearchResultActivity.applySpeechText(activity, text);
        }
    }
}
