/*
 * Handles a long press by handing the view captured at construction and the pressed view to
 * AiBotLeftView.copyOnLongClick, whose boolean result is returned as the consumed flag.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.aibot.view.AiBotLeftView;

public final class AiBotLeftLongClickListener implements View.OnLongClickListener {

    public final AiBotLeftView leftView;

    public AiBotLeftLongClickListener(AiBotLeftView leftView) {
        this.leftView = leftView;
    }

    @Override
    public final boolean onLongClick(View it) {
        return AiBotLeftView.copyOnLongClick(leftView, it);
    }
}
