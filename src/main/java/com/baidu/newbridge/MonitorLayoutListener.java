/*
 * Hooks global layout passes and, on each one, hands the captured AddMonitorActivity and
 * MonitorPageAdapter to the activity's static forwardTuiJianViewPagerHeight. Android may fire this
 * listener on every layout change, so that call can run many times while the listener stays
 * registered. The Titan interceptor in $ic can take over through invokeV.
 */
package com.baidu.newbridge;

import android.view.ViewTreeObserver;

import com.baidu.newbridge.monitor.adapter.MonitorPageAdapter;
import com.baidu.newbridge.monitor.ui.add.AddMonitorActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

// Function: 监控界面布局监听器

public final class MonitorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AddMonitorActivity activity;
    public final MonitorPageAdapter adapter;
    public MonitorLayoutListener(AddMonitorActivity activity, MonitorPageAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onGlobalLayout() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AddMonitorActivity.forwardTuiJianViewPagerHeight(activity, adapter);
        }
    }
}
