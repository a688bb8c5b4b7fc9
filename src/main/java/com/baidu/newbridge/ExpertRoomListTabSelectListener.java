package com.baidu.newbridge;

import com.baidu.newbridge.expert.activity.ExpertRoomListActivity;
import com.baidu.crm.customui.tab.OnTabSelectListener;

/**
 * Tab strip of the expert room list: the chosen tab is handed to the activity.
 */
public final class ExpertRoomListTabSelectListener implements OnTabSelectListener {
    public final ExpertRoomListActivity owner;

    public ExpertRoomListTabSelectListener(ExpertRoomListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(String tag) {
        ExpertRoomListActivity.selectTabFromListener(owner, tag);
    }
}
