package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.senior.adapter.SeniorSearchAdapter;
import com.baidu.newbridge.search.senior.model.SeniorSearchConditionModel;

/**
 * Group-row click of the senior search left list: passes the adapter, the group and its row to
 * SeniorSearchAdapter.dispatchGroupClick.
 */
public final class PatentItemClickListener2 implements View.OnClickListener {
    public final SeniorSearchAdapter adapter;
    public final SeniorSearchConditionModel model;
    public final int position;

    public PatentItemClickListener2(SeniorSearchAdapter adapter, SeniorSearchConditionModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        SeniorSearchAdapter.dispatchGroupClick(adapter, model, position, view);
    }
}
