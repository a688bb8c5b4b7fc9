/*
 * Adapter selection listener that forwards each position and isSelected change to the static
 * dispatchSelectChanged of MineRequestPresenter.PullListAdapter, with the stored adapter as its
 * first argument.
 */
package com.baidu.newbridge.main.mine.request;

import com.baidu.newbridge.main.mine.adapter.PullDataRecordAdapter;

public final class PullListSelectListener implements PullDataRecordAdapter.OnSelectChangedListener {

    public final MineRequestPresenter.PullListAdapter adapter;

    public PullListSelectListener(MineRequestPresenter.PullListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onSelectChanged(int position, boolean isSelected) {
        MineRequestPresenter.PullListAdapter.dispatchSelectChanged(adapter, position, isSelected);
    }

}
