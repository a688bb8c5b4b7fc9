/*
 * Handles sends and typing from the chat input. Each send picks one socket message by priority: a
 * pending procedure card goes with the text and is then cleared, else a pending caiGou card view
 * gives type 29 and is removed, else a reply model gives type 39, and otherwise the text goes as
 * type 1.
 */
package com.baidu.newbridge.company.aibot.view;

import androidx.annotation.Nullable;

import com.baidu.newbridge.company.aibot.websocket.model.WSOptionsV2Model;
import com.baidu.newbridge.main.chat.view.ChatInputView;

/**
 * 输入监听
 */
public class AiBotView$6 implements ChatInputView.SendListener {
    public final AiBotView this$0;

    public AiBotView$6(AiBotView aiBotView) {
        this.this$0 = aiBotView;
    }

    @Override
    public boolean onSendClick(@Nullable String str, boolean isFast, WSOptionsV2Model model) {
        if (AiBotView.getSocketManager(this.this$0) != null) {
            if (AiBotView.getProcedureCard(this.this$0) != null) {
                AiBotView.getSocketManager(this.this$0).sendProcedureMsg(str, AiBotView.getProcedureCard(this.this$0), 1);
                AiBotView.setProcedureCard(this.this$0, null);
            } else if (AiBotView.getCaiGouCardView(this.this$0) != null) {
                AiBotView.getSocketManager(this.this$0).sendMsg(str, 29);
                AiBotView.getCaiGouCardView(this.this$0).removeContentView();
                AiBotView.setCaiGouCardView(this.this$0, null);
            } else if (model == null || !model.isReply()) {
                AiBotView.getSocketManager(this.this$0).sendMsg(str, 1);
            } else {
                AiBotView.getSocketManager(this.this$0).sendMsg(str, 39);
            }
        }
        // The input is reset and the reply bar hidden after every send, even when there is no
        // socket manager.
        AiBotView.getInputView(this.this$0).resetView();
        AiBotView.getInputView(this.this$0).setReplyGone();
        return false;
    }

    @Override
    public void onTextChange(@Nullable String str) {
        // 8 is View.GONE, so any text change hides the hint before the text goes to requestSug.
        AiBotView.getHintView(this.this$0).setVisibility(8);
        if (AiBotView.getSocketManager(this.this$0) != null) {
            AiBotView.getSocketManager(this.this$0).requestSug(str);
        }
    }

    @Override
    public void onSpeechTouch() {
        AiBotView.getHintView(this.this$0).setVisibility(8);
    }
}
