/*
 * Receives one page of posts for CommunityListPageTask. It passes the data to the paging listener,
 * marks the task done, then lets the activity show any pending post dialog. A null body or a
 * failure reports failure to the task manager.
 */
package com.baidu.newbridge.company.community.activity;

import com.baidu.newbridge.company.community.model.CommunityModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

class CommunityListPageCallback extends NetworkRequestCallBack<CommunityModel> {

    private final CommunityListPageTask task;

    CommunityListPageCallback(CommunityListPageTask task) {
        this.task = task;
    }

    @Override
    public void onFail(int errNo, String errMsg) {
        task.onTaskFail(errMsg);
    }

    @Override
    public void onSuccess(CommunityModel communityModel) {
        if (communityModel != null) {
            // Data is handed to the list before the task is marked done, so rows exist before the
            // dialog check runs.
            task.listener.onSuccess(communityModel);
            task.onTaskSuccess();
            task.handler.activity.showPublicDialog(task.page);
        } else {
            task.onTaskFail("服务异常");
        }
    }
}
