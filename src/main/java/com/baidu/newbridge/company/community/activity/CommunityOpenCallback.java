/*
 * Handles a successful open request sent from onOpenConfirmClick. It shows a toast, marks the
 * community open and hides the overlay.
 */
package com.baidu.newbridge.company.community.activity;

import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

class CommunityOpenCallback extends NetworkRequestCallBack {
    private final CommunityListActivity activity;

    CommunityOpenCallback(CommunityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object resultData) {
        ToastUtil.showToastCenter("您的企业社区已开启！");
        activity.isCommunityOpen = true;
        activity.showCommunityOpen();
    }
}
