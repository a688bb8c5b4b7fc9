/*
 * Click listener bound to one HaoKanVideoAdapter view holder. Each click passes the holder, the
 * adapter and the clicked view to the static HaoKanVideoAdapter.openHaoKanDetail, which handles
 * the click.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.expert.adapter.HaoKanVideoAdapter;

public final class HaoKanVideoClickListener implements View.OnClickListener {

    public final HaoKanVideoAdapter.ViewHolder viewHolder;
    public final HaoKanVideoAdapter adapter;

    public HaoKanVideoClickListener(HaoKanVideoAdapter.ViewHolder viewHolder, HaoKanVideoAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        HaoKanVideoAdapter.openHaoKanDetail(viewHolder, this.adapter, v);
    }
}
