/*
 * Keeps the chat at the bottom while typewriter text renders, calling scrollToBottom(false) on
 * each text change and again when typing finishes.
 */
package com.baidu.newbridge.company.aibot.view;

import com.baidu.newbridge.view.typer.OnTyperTextChangeListener;

/**
 * 打字效果文字变化监听
 */
public class AiBotView$8 extends OnTyperTextChangeListener {
    public final AiBotView this$0;

    public AiBotView$8(AiBotView aiBotView) {
        this.this$0 = aiBotView;
    }

    @Override
    public void onChange() {
        this.this$0.scrollToBottom(false);
    }

    @Override
    public void onFinish() {
        this.this$0.scrollToBottom(false);
    }
}
