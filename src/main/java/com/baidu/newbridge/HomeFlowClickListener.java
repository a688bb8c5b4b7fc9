/*
 * Click listener that captures a recycler adapter, an item view and a BaseHomeFlowAdapter when it
 * is created. On each click it passes all three, plus the clicked view, to
 * HomeFlowRecycleAdapter.invokeItemClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.main.home.view.hot.adapter.BaseHomeFlowAdapter;
import com.baidu.newbridge.main.home.view.hot.adapter.HomeFlowRecycleAdapter;

public final class HomeFlowClickListener implements View.OnClickListener{
    public final HomeFlowRecycleAdapter adapter;
    /**
     * The view captured at construction, kept apart from the view that onClick receives.
     */
    public final View view;
    public final BaseHomeFlowAdapter baseAdapter;

    public HomeFlowClickListener(HomeFlowRecycleAdapter homeFlowRecycleAdapter, View view2, BaseHomeFlowAdapter hotubeAdapter) {
        this.adapter = homeFlowRecycleAdapter;
        this.view = view2;
        this.baseAdapter = hotubeAdapter;
    }

    @Override
    public final void onClick(View view2) {
        HomeFlowRecycleAdapter.invokeItemClick(this.adapter, this.view, this.baseAdapter, view2);
    }
}
