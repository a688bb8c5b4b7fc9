/*
 * Routes an item click to RecommendPersonAdapter.onItemClick with the adapter and hot-list person
 * model captured at construction plus the clicked view.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.main.recommend.adapter.RecommendPersonAdapter;
import com.baidu.newbridge.search.hotlist.model.PersonHotListItemModel;

public final class RecommendPersonClickListener implements View.OnClickListener {
    public final RecommendPersonAdapter adapter;
    /**
     * Captured per listener, so each click reports the model the listener was built with.
     */
    public final PersonHotListItemModel model;

    public RecommendPersonClickListener(RecommendPersonAdapter adapter, PersonHotListItemModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View it) {
        RecommendPersonAdapter.onItemClick(this.adapter, this.model, it);
    }
}
