/*
 * Delegates touch events to the static SearchResultActivity.onTabTouch with the captured activity,
 * returning its boolean so Android knows whether the event was consumed.
 */
package com.baidu.newbridge;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.newbridge.search.normal.activity.SearchResultActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SearchResultTouchListener implements View.OnTouchListener {
    // Titan hotfix interceptor; when set, a patch may take over the methods below
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SearchResultActivity activity;

    public SearchResultTouchListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null interceptor result supplies the consumed flag itself and onTabTouch is
            // not called; a null result falls through to the default.
            InterceptResult result = interceptable.invokeLL(1048576, this, view, motionEvent);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return SearchResultActivity.onTabTouch(this.activity, view, motionEvent);
    }
}
