/*
 * Forwards each click to AiBotLeftView.onJumpItemClick with the left view and BusinessJumpModel
 * fixed at construction, so one listener instance serves one jump item.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.aibot.view.AiBotLeftView;
import com.baidu.newbridge.company.aibot.websocket.model.BusinessJumpModel;

public final class AiBotJumpClickListener implements View.OnClickListener {
    public final AiBotLeftView leftView;
    public final BusinessJumpModel jumpModel;

    public AiBotJumpClickListener(AiBotLeftView leftView, BusinessJumpModel jumpModel) {
        this.leftView = leftView;
        this.jumpModel = jumpModel;
    }

    @Override
    public final void onClick(View v) {
        AiBotLeftView.onJumpItemClick(leftView, jumpModel, v);
    }
}
