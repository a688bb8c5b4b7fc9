/*
 * Click listener that forwards the item view, the context and the clicked view to the static
 * MonitorCompanyItemView.onCompanyItemClick.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.monitor.view.add.MonitorCompanyItemView;

public final class MonitorItemClickListener implements View.OnClickListener {
    public final Context context;
    public final MonitorCompanyItemView itemView;

    public MonitorItemClickListener(MonitorCompanyItemView monitorCompanyItemView, Context context) {
        this.itemView = monitorCompanyItemView;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        MonitorCompanyItemView.onCompanyItemClick(this.itemView, this.context, view);
    }
}
