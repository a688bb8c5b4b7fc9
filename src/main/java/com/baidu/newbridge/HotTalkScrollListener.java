/*
 * Forwards HolderLayout scroll events to HotTalkActivity.changeTitleBarAlpha, passing the bound
 * activity with the total and offset values unchanged.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.comment.activity.HotTalkActivity;
import com.baidu.newbridge.main.home.view.viewpager.HolderLayout;

public final class HotTalkScrollListener implements HolderLayout.OnScrollListener {
    public final HotTalkActivity activity;

    public HotTalkScrollListener(HotTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(int total, int offset) {
        HotTalkActivity.changeTitleBarAlpha(activity, total, offset);
    }
}
