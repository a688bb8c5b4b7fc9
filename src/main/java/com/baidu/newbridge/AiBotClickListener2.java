/*
 * Bridges AI bot clicks. It holds one AiBotView and passes each click, with the clicked view, to
 * the static AiBotView.onAiBotClick, returning that call's boolean result.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.aibot.view.AiBotView;
import com.baidu.newbridge.company.aibot.view.listener.OnAIBotClickListener;

public final class AiBotClickListener2 implements OnAIBotClickListener {
    public final AiBotView botView;

    public AiBotClickListener2(AiBotView aiBotView) {
        this.botView = aiBotView;
    }

    @Override
    public final boolean onClick(View view) {
        return AiBotView.onAiBotClick(this.botView, view);
    }
}
