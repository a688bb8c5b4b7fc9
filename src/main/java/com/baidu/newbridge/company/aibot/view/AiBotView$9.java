/*
 * Handles the answer to a legal consultation prompt for one result data. Accepting sets title
 * style 1 with the consult title, stores the consult model on the socket manager and sends type
 * 37, while declining sends type 38.
 */
package com.baidu.newbridge.company.aibot.view;

import com.baidu.newbridge.company.aibot.view.lvshi.OnLvShiZhiXunListener;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;

/**
 * 法律咨询
 */
public class AiBotView$9 implements OnLvShiZhiXunListener {
    public final AiBotView this$0;
    public final WSResultData val$data;

    public AiBotView$9(AiBotView aiBotView, WSResultData wSResultData) {
        this.this$0 = aiBotView;
        this.val$data = wSResultData;
    }

    @Override
    public void onClick(boolean continueAsk) {
        if (continueAsk) {
            AiBotView.getTitleView(this.this$0).setStyle(1, this.val$data.getConsultData().getTitle());
            AiBotView.getSocketManager(this.this$0).setConsultModel(this.val$data.getConsultData());
            AiBotView.getSocketManager(this.this$0).sendMsg("免费咨询", 37);
            // The return keeps the decline message from also being sent.
            return;
        }
        AiBotView.getSocketManager(this.this$0).sendMsg("暂不需要", 38);
    }
}
