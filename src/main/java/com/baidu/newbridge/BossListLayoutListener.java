/*
 * Forwards every global layout pass of a view tree to BossListActivity.onRootLayoutChanged,
 * passing the activity and constraint layout captured at construction. It fires on each layout
 * pass while the listener stays registered. It is skipped when the static interceptor $ic returns
 * a non-null result.
 */
package com.baidu.newbridge;

import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.newbridge.search.normal.activity.BossListActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BossListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ConstraintLayout layout;
    public final BossListActivity activity;

    public BossListLayoutListener(BossListActivity bossListActivity, ConstraintLayout constraintLayout) {
        this.activity = bossListActivity;
        this.layout = constraintLayout;
    }

    @Override
    // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            BossListActivity.onRootLayoutChanged(this.activity, this.layout);
        }
    }
}
