/*
 * Forwards a commit event and its map to a static handler on AiBotView, along with the view and
 * patent view fixed at construction.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.company.aibot.dialog.OnCommitListener;
import com.baidu.newbridge.company.aibot.view.AiBotPatentView;
import com.baidu.newbridge.company.aibot.view.AiBotView;

import java.util.Map;

public final class AiBotCommitListener implements OnCommitListener {
    public final AiBotPatentView aiBotPatentView;
    public final AiBotView aiBotView;

    public AiBotCommitListener(AiBotView aiBotView, AiBotPatentView aiBotPatentView) {
        this.aiBotView = aiBotView;
        this.aiBotPatentView = aiBotPatentView;
    }

    @Override
    public final void onCommit(Map map) {
        // The map is passed through unchanged, and both captured views go with it, so one listener
        // always reports against the same pair.
        AiBotView.onPatentCommit(this.aiBotView, this.aiBotPatentView, map);
    }
}
