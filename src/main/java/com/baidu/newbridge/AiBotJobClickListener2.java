/*
 * Ties one job view and its job model to a click listener, so a tap is routed to the view's static
 * apply handler.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.aibot.view.AiBotJobView;
import com.baidu.newbridge.company.aibot.websocket.model.JobModel;

public final class AiBotJobClickListener2 implements View.OnClickListener {
    public final AiBotJobView jobView;
    public final JobModel job;

    public AiBotJobClickListener2(AiBotJobView aiBotJobView, JobModel jobModel) {
        this.jobView = aiBotJobView;
        this.job = jobModel;
    }

    @Override
    public final void onClick(View view) {
        // Passes the stored view and job together with the tapped view, and keeps no other state.
        AiBotJobView.onItemApplyClick(this.jobView, this.job, view);
    }
}
