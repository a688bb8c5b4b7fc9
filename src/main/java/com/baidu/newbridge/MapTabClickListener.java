/*
 * Adapts a ConditionView tab click to a static MapViewActivity call, passing the bound activity
 * and the clicked tab string unchanged. When the interceptor $ic returns a non-null result, the
 * activity call is skipped.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.location.activity.MapViewActivity;
import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MapTabClickListener implements ConditionView.ConditionTabClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MapViewActivity activity;

    public MapTabClickListener(MapViewActivity mapViewActivity) {
        this.activity = mapViewActivity;
    }

    @Override
    public final void onTabClickListener(String tab) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, tab) == null) {
            MapViewActivity.onConditionTabTraced(this.activity, tab);
        }
    }
}
