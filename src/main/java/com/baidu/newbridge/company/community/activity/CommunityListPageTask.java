/*
 * Queued task that fetches one page of posts for the stored page number. It reports through
 * CommunityListPageCallback to the paging listener and the task manager.
 */
package com.baidu.newbridge.company.community.activity;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.utils.company.CompanyTask;

class CommunityListPageTask extends CompanyTask {

    final CommunityListDeleteHandler handler;
    /**
     * Page number requested. The callback passes it to showPublicDialog, which acts only on page
     * 1.
     */
    final int page;
    final OnPageDataListener listener;

    public CommunityListPageTask(CommunityListDeleteHandler handler, int page, OnPageDataListener listener) {
        this.handler = handler;
        this.page = page;
        this.listener = listener;
    }

    @Override
    public void startTask() {
        handler.activity.request
                .requestList(page, new CommunityListPageCallback(this));
    }
}
