/*
 * Completion listener for the task manager built in CommunityListDeleteHandler.requestPageData. On
 * failure it shows the activity's error view; on success it hides the loading view and the base
 * title bar.
 */
package com.baidu.newbridge.company.community.activity;

import com.baidu.crm.utils.company.CompanyListener;

class CommunityListPageListener implements CompanyListener {
    private final CommunityListDeleteHandler handler;

    CommunityListPageListener(CommunityListDeleteHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onLoadFail(Object obj) {
        // The error text is obj.toString(). The tasks in this package fail with a message string.
        handler.activity.showPageErrorView(obj.toString());
    }

    @Override
    public void onLoadSuccess() {
        handler.activity.setPageLoadingViewGone();
        handler.activity.setTitleBarGone();
    }

}
