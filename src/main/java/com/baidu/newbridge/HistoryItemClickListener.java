/*
 * Click listener that captures a HistoryAdapter, one view holder and a BaseHistoryAdapter when it
 * is created. It then passes all three, together with the clicked view, to the static
 * HistoryAdapter.onContentClick on each click.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.history.adapter.BaseHistoryAdapter;
import com.baidu.newbridge.history.adapter.HistoryAdapter;

public final class HistoryItemClickListener implements View.OnClickListener {

    /**
     * The fields are final, so the listener stays tied to the holder and adapters it was created
     * with.
     */
    public final HistoryAdapter adapter;
    public final BaseHistoryAdapter.ViewHolder viewHolder;
    public final BaseHistoryAdapter baseAdapter;

    public HistoryItemClickListener(HistoryAdapter adapter, BaseHistoryAdapter.ViewHolder viewHolder,
                             BaseHistoryAdapter baseAdapter) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.baseAdapter = baseAdapter;
    }

    @Override
    public final void onClick(View v) {
        HistoryAdapter.onContentClick(this.adapter, this.viewHolder, this.baseAdapter, v);
    }
}
