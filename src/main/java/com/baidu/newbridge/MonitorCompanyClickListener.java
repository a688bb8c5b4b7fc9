/*
 * Bridges an OnMonitorClickListener to a MonitorCompanyItemView: each onChange passes the new
 * boolean state, along with the captured item view and Context, to the view's static
 * onPidMonitorToggle.
 */
package com.baidu.newbridge;

import android.content.Context;

import com.baidu.newbridge.monitor.view.add.MonitorCompanyItemView;
import com.baidu.newbridge.monitor.view.listener.OnMonitorClickListener;

public final class MonitorCompanyClickListener implements OnMonitorClickListener {
    public final MonitorCompanyItemView itemView;
    public final Context context;

    public MonitorCompanyClickListener(MonitorCompanyItemView monitorCompanyItemView, Context context) {
        this.itemView = monitorCompanyItemView;
        this.context = context;
    }

    /**
     * The flag is passed on as received; this listener keeps no state of its own between calls.
     */
    @Override
    public final void onChange(boolean z) {
        MonitorCompanyItemView.onPidMonitorToggle(this.itemView, this.context, z);
    }
}
