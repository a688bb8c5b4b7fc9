/*
 * Adapts label selection for the community send screen. It keeps the CommunitySendActivity given
 * at construction and passes every selected UserLabelModel to the static
 * CommunitySendActivity.onLabelSelected together with that activity.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.company.community.activity.CommunitySendActivity;
import com.baidu.newbridge.company.community.adapter.OnLabelSelectListener;
import com.baidu.newbridge.company.community.model.UserLabelModel;

public final class CommunityLabelSelectListener implements OnLabelSelectListener {
    public final CommunitySendActivity activity;

    public CommunityLabelSelectListener(CommunitySendActivity communitySendActivity) {
        this.activity = communitySendActivity;
    }

    @Override
    public final void onSelect(UserLabelModel userLabelModel) {
        CommunitySendActivity.onLabelSelected(this.activity, userLabelModel);
    }
}
