/*
 * Click listener bound to one home-flow item model and an anchor view. Each click passes both,
 * plus the clicked view, to HomeFlowCommentAdapter.openTalkDetailItem, which does the work.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.main.home.model.HomeFlowItemModel;
import com.baidu.newbridge.main.home.view.hot.adapter.HomeFlowCommentAdapter;

public final class HomeFlowCommentClickListener implements View.OnClickListener {

    public final HomeFlowItemModel model;

    public final View anchorView;

    public HomeFlowCommentClickListener(HomeFlowItemModel homeFlowItemModel, View anchorView) {
        this.model = homeFlowItemModel;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View it) {
        HomeFlowCommentAdapter.openTalkDetailItem(model, anchorView, it);
    }
}
