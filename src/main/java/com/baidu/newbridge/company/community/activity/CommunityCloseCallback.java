/*
 * Handles a successful close request sent from CommunityListActivity.onCloseConfirmClick. It shows
 * a toast, marks the community closed and refreshes the overlay and button visibility.
 */
package com.baidu.newbridge.company.community.activity;

import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

class CommunityCloseCallback extends NetworkRequestCallBack {
    private final CommunityListActivity activity;

    CommunityCloseCallback(CommunityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object resultData) {
        ToastUtil.showToastCenter("您的企业社区已关闭！");
        // The flag is set before showCommunityOpen so that the closed layout is chosen. No onFail
        // override is present here, so on failure the activity keeps its current state.
        activity.isCommunityOpen = false;
        activity.showCommunityOpen();
    }
}
