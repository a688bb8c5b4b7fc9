/*
 * Adapts MapCompanyListView's scroll callback to a MapViewActivity. Each scroll value goes, with
 * the activity captured at construction, to the static MapViewActivity.onListScrolled, unless the
 * Titan hook $ic handles the call first.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.location.activity.MapViewActivity;
import com.baidu.newbridge.location.view.MapCompanyListView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MapScrollListener implements MapCompanyListView.ScrollListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MapViewActivity activity;

    public MapScrollListener(MapViewActivity mapViewActivity) {
        this.activity = mapViewActivity;
    }

    @Override
    public final void scrollListener(float f) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeF(1048576, this, f) == null) {
            MapViewActivity.onListScrolled(this.activity, f);
        }
    }
}
