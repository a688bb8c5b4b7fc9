/*
 * Forwards an AI image click from the search result screen to a static helper that records a
 * camera click, passing along the SearchResultActivity captured at construction.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.activity.SearchResultActivity;
import com.baidu.newbridge.search.normal.listener.OnAiImageClickListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AiImageClickListener implements OnAiImageClickListener {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
    public final SearchResultActivity activity;

    public AiImageClickListener(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    @Override
    public final void onClick() {
        Interceptable interceptable = $ic;
        // If the static interceptor is set and returns a non-null result, the click counts as
        // handled and the trace call is skipped.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            SearchResultActivity.traceCameraClick(this.activity);
        }
    }
}
