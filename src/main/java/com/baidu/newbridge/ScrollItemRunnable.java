/*
 * Runnable capturing a ScrollListView, a position and a View; running it passes all three to
 * ScrollListView.addFooterLayoutViewAt.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.crm.customui.listview.ScrollListView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ScrollItemRunnable implements Runnable {
    // Titan hot-fix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ScrollListView scrollView;
    /**
     * Position and view are fixed at construction, so run() uses the values captured then, not the
     * current ones.
     */
    public final int position;
    public final View itemView;
    public ScrollItemRunnable(ScrollListView scrollListView, int position, View view) {
        scrollView = scrollListView;
        this.position = position;
        itemView = view;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            ScrollListView.addFooterLayoutViewAt(scrollView, position, itemView);
        }
    }
}
