/*
 * Connects the read-state callback to the daily page adapter: each onRead call passes its model
 * unchanged to the adapter's onModelClicked, and no other work is done here.
 */
package com.baidu.newbridge.monitor.presenter;

import com.baidu.newbridge.monitor.adapter.OnReadStateChangeListener;
import com.baidu.newbridge.monitor.model.DailyItemModel;

/**
 * 日报已读状态监听
 */
public final class DailyReadStateListener implements OnReadStateChangeListener {

    public final DailyPresenter.DailyPageListAdapter adapter;

    public DailyReadStateListener(DailyPresenter.DailyPageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onRead(DailyItemModel itemModel) {
        this.adapter.onModelClicked(itemModel);
    }

}
