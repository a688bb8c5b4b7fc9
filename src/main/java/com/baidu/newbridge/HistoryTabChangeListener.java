/*
 * Tab-change callback tied to one HistoryActivity; each change passes the tab string to the
 * activity's static selectTabItem.
 */
package com.baidu.newbridge;

import com.baidu.barouter.adapter.OnBATabChangeListener;
import com.baidu.newbridge.history.activity.HistoryActivity;

public final class HistoryTabChangeListener implements OnBATabChangeListener {
    public final HistoryActivity activity;

    public HistoryTabChangeListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChange(String str) {
        HistoryActivity.selectTabItem(activity, str);
    }
}
