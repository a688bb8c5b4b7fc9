/*
 * Task queued on each first-page load that requests the community's enable status for the
 * activity's pid, with the result handled by CommunityListEnableCallback.
 */
package com.baidu.newbridge.company.community.activity;

import com.baidu.crm.utils.company.CompanyTask;

class CommunityListEnableTask extends CompanyTask {

    final CommunityListActivity activity;

    public CommunityListEnableTask(CommunityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startTask() {
        activity.request.enable(activity.pid, new CommunityListEnableCallback(this));
    }

}
