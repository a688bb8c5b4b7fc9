package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.senior.adapter.SeniorSearchAdapter;

/**
 * Child-row click of the senior search left list: passes the adapter, the condition and its row to
 * SeniorSearchAdapter.dispatchChildClick.
 */
public final class ChildItemClickListener implements View.OnClickListener {
    public final SeniorSearchAdapter adapter;
    public final ConditionItemModel model;
    public final int position;

    public ChildItemClickListener(SeniorSearchAdapter adapter, ConditionItemModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        SeniorSearchAdapter.dispatchChildClick(adapter, model, position, view);
    }
}
