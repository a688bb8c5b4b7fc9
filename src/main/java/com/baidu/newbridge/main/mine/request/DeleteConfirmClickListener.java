/*
 * Holds the adapter, swipe menu layout and item it was built with, and whenever the dialog reports
 * a click, passes those three, the dialog and the button index to the static confirmDelete of
 * MineRequestPresenter$PullListAdapter$1.
 */
package com.baidu.newbridge.main.mine.request;

import android.content.DialogInterface;

import com.baidu.crm.customui.swipemenu.SwipeMenuLayout;
import com.baidu.newbridge.main.mine.request.param.SearchPullDataRecordModel;

public final class DeleteConfirmClickListener implements DialogInterface.OnClickListener {

    public final MineRequestPresenter$PullListAdapter$1 adapter;
    public final SwipeMenuLayout swipeMenuLayout;
    public final SearchPullDataRecordModel.ItemMode itemMode;

    public DeleteConfirmClickListener(MineRequestPresenter$PullListAdapter$1 adapter,
                               SwipeMenuLayout swipeMenuLayout,
                               SearchPullDataRecordModel.ItemMode itemMode) {
        this.adapter = adapter;
        this.swipeMenuLayout = swipeMenuLayout;
        this.itemMode = itemMode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is not checked here, so confirmDelete alone decides what each button
        // does.
        MineRequestPresenter$PullListAdapter$1.confirmDelete(this.adapter,
                this.swipeMenuLayout, this.itemMode, dialog, which);
    }

}
