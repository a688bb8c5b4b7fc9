/*
 * View contract for the AI bot screen; it adds message, suggestion, risk-control, retry and dialog
 * callbacks to the BaseLoadingView contract.
 */
package com.baidu.newbridge.company.aibot.presenter;

import com.baidu.newbridge.common.BaseLoadingView;
import com.baidu.newbridge.company.aibot.model.AiBotRiskControlModel;
import com.baidu.newbridge.company.aibot.model.AiBotSugItemModel;
import com.baidu.newbridge.company.aibot.view.AiBotLeftView;
import com.baidu.newbridge.company.aibot.websocket.model.CatTabModel;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;

import java.util.List;

/**
 * 爱问View层
 *
 */
public interface IAiBotView extends BaseLoadingView {

    /**
     * 发送动作
     *
     * @param msg 内容
     */
    void onSendMsg(String msg);

    void onCreateRight(String msg, boolean isVoice);

    /**
     * This is the only callback that hands a view back to its caller: the AiBotLeftView created or
     * used for the message.
     */
    AiBotLeftView onMessage(WSResultData msg);

    void showOffline(String msg);

    void removeMessage(String msgId);

    void onSugSuccess(List<AiBotSugItemModel> list);

    void forbidDialog(AiBotRiskControlModel riskControlModel);

    void onMessageFail();

    void forbidChat();

    void showMingLuDialog(List<CatTabModel> catTabModelList);

    /**
     * This is the only method here that returns a boolean; the view reports its own state, and
     * callers can query it before acting.
     */
    boolean isAiSpeaking();

    void showChatLoading();

    void showRetrySendView(String msg);

}
