/*
 * Passes every click to HomeNewExpertVideoView.handleAllClick, supplying the video view and
 * Context captured at construction along with the clicked View.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.main.home.view.video.HomeNewExpertVideoView;

public final class ExpertVideoClickListener implements View.OnClickListener {
    public final HomeNewExpertVideoView expertVideoView;
    public final Context context;

    public ExpertVideoClickListener(HomeNewExpertVideoView expertVideoView, Context context) {
        this.expertVideoView = expertVideoView;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        HomeNewExpertVideoView.handleAllClick(expertVideoView, context, v);
    }
}
