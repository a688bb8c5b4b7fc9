/*
 * Click listener holding a notice adapter and one notice item model. On each click it passes both,
 * plus the clicked view, to SystemNoticeAdapter.onDetailClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.main.mine.message.adapter.SystemNoticeAdapter;
import com.baidu.newbridge.main.mine.message.model.SystemNoticeItemModel;

public final class SystemNoticeClickListener implements View.OnClickListener {
    public final SystemNoticeAdapter adapter;
    public final SystemNoticeItemModel item;

    public SystemNoticeClickListener(SystemNoticeAdapter adapter, SystemNoticeItemModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        SystemNoticeAdapter.onDetailClick(this.adapter, this.item, view);
    }
}
