/*
 * Dialog click handler that keeps one SwipeMenuLayout and, whenever it fires, passes that layout,
 * the dialog and the button index to the static closeSwipeMenu of
 * MineRequestPresenter$PullListAdapter$1.
 */
package com.baidu.newbridge.main.mine.request;

import android.content.DialogInterface;

import com.baidu.crm.customui.swipemenu.SwipeMenuLayout;

public final class SwipeMenuClickListener implements DialogInterface.OnClickListener {

    public final SwipeMenuLayout swipeMenuLayout;

    public SwipeMenuClickListener(SwipeMenuLayout swipeMenuLayout) {
        this.swipeMenuLayout = swipeMenuLayout;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MineRequestPresenter$PullListAdapter$1.closeSwipeMenu(this.swipeMenuLayout, dialog, which);
    }

}
