package com.baidu.newbridge;

import com.baidu.newbridge.expert.activity.ExpertRoomListActivity;
import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar offset of the expert room list: the activity updates its title bar.
 */
public final class ExpertRoomListOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final ExpertRoomListActivity owner;

    public ExpertRoomListOffsetChangedListener(ExpertRoomListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        ExpertRoomListActivity.changeTitleBarOnOffset(owner, appBarLayout, verticalOffset);
    }
}
