/*
 * Restart callback for the bot view: it clears the welcome flag, the content views and the welcome
 * view, then resets the socket manager's break state and restarts its socket.
 */
package com.baidu.newbridge.company.aibot.view;

import com.baidu.newbridge.company.aibot.view.listener.OnRestartListener;

/**
 * 重新启动 回调
 */
public class AiBotView$3 implements OnRestartListener {
    public final AiBotView this$0;

    public AiBotView$3(AiBotView aiBotView) {
        this.this$0 = aiBotView;
    }

    @Override
    public void onRestart() {
        AiBotView.setWelcomeShown(this.this$0, false);
        AiBotView.getContentLayout(this.this$0).removeAllViews();
        AiBotView.setWelcomeView(this.this$0, null);
        AiBotView.getSocketManager(this.this$0).resetBreak();
        AiBotView.getSocketManager(this.this$0).reStartSocket();
    }
}
