/*
 * Receives the open/closed status for CommunityListEnableTask. It updates the activity's flag and
 * layout before reporting the task done. A failure or a null body reports failure to the task
 * manager instead.
 */
package com.baidu.newbridge.company.community.activity;

import com.baidu.newbridge.company.community.model.CommunityEnableModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

class CommunityListEnableCallback extends NetworkRequestCallBack<CommunityEnableModel> {

    private final CommunityListEnableTask task;

    public CommunityListEnableCallback(CommunityListEnableTask task) {
        this.task = task;
    }

    @Override
    public void onFail(int errNo, String errMsg) {
        task.onTaskFail(errMsg);
    }

    @Override
    public void onSuccess(CommunityEnableModel enableModel) {
        if (enableModel == null) {
            task.onTaskFail("服务异常");
            return;
        }
        int status = enableModel.getStatus();
        // Status 0 means open; any other value means closed. For example, status 1 sets the flag
        // false and shows the overlay.
        task.activity.isCommunityOpen = status == 0;
        task.activity.showCommunityOpen();
        task.onTaskSuccess();
    }
}
