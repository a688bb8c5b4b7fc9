/*
 * Forwards title-bar taps to CommunityListActivity: left goes to back navigation, right opens the
 * manager sheet. The secondary-right and title taps do nothing.
 */
package com.baidu.newbridge.company.community.activity;

import com.baidu.crm.customui.titlebar.BGATitleBar;

class CommunityTitleDelegate implements BGATitleBar.Delegate {
    private final CommunityListActivity activity;

    CommunityTitleDelegate(CommunityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickLeftCtv() {
        activity.onBackPressed();
    }

    @Override
    public void onClickRightCtv() {
        activity.onTitleRightTvClick();
    }

    @Override
    public void onClickRightSecondaryCtv() {

    }

    @Override
    public void onClickTitleCtv() {

    }
}
