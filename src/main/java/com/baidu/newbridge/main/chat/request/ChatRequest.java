package com.baidu.newbridge.main.chat.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.newbridge.main.chat.model.ChatAnswerModel;
import com.baidu.newbridge.main.chat.model.ChatQuestionLegalModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * AI 问答：提问校验、流式回答、停止 / 继续生成、协议同意、点赞点踩与反馈
 */
public class ChatRequest extends AppRequest {

    static {
        BaseAppRequest.addProtocol("AI问答", QuestionLegalParam.class,
                createB2BCrmUrlModel("/chat/checkQuestion"), ChatQuestionLegalModel.class);
        BaseAppRequest.addProtocol("AI问答", ChatParam.class,
                createB2BCrmUrlModel("/chat/answerStream"), ChatAnswerModel.class);
        BaseAppRequest.addProtocol("AI问答", BreakParam.class,
                createB2BCrmUrlModel("/chat/breakOrRestart"), Void.class);
        BaseAppRequest.addProtocol("AI问答", AgreeParam.class,
                createB2BCrmUrlModel("/chat/agree"), Void.class);
        BaseAppRequest.addProtocol("AI问答", ZanParam.class,
                createB2BCrmUrlModel("/chat/answerEvaluate"), new TypeToken<List<String>>() {
                }.getType());
        BaseAppRequest.addProtocol("AI问答", FeedbackParam.class,
                createB2BCrmUrlModel("/chat/answerFeedback"), Void.class);
    }

    public ChatRequest(Context context) {
        super(context);
    }

    public BridgeRequest checkQuestionLegal(String question, String sessionId,
                                            NetworkRequestCallBack<ChatQuestionLegalModel> callBack) {
        QuestionLegalParam param = new QuestionLegalParam();
        param.question = question;
        param.sessionId = sessionId;
        return executeRequest(param, callBack);
    }

    /**
     * Answers arrive as server-sent events: each event is parsed into a ChatAnswerModel and given
     * to onEvent, the closing one to onSuccess.
     *
     * @param question    null opens a new session and returns the hello words
     * @param oldDialogId the answer to generate again, or null for a new question
     */
    public BridgeRequest chat(String question, String sessionId, boolean recommend, String oldDialogId,
                              String entry, NetworkRequestCallBack<ChatAnswerModel> callBack) {
        ChatParam param = new ChatParam();
        param.question = question;
        param.sessionId = sessionId;
        param.isRecommend = recommend ? "1" : "0";
        param.oldDialogId = oldDialogId;
        param.entry = entry;
        RequestConfig config = new RequestConfig();
        config.setSSE(true);
        return executeRequest(param, config, callBack);
    }

    /**
     * @param restart false stops the answer being generated, true goes on with it
     */
    public BridgeRequest breakOrRestart(String sessionId, String dialogeId, boolean restart,
                                        NetworkRequestCallBack<Void> callBack) {
        BreakParam param = new BreakParam();
        param.sessionId = sessionId;
        param.dialogeId = dialogeId;
        param.type = restart ? "1" : "0";
        return executeRequest(param, callBack);
    }

    public BridgeRequest agree(NetworkRequestCallBack<Void> callBack) {
        return executeRequest(new AgreeParam(), callBack);
    }

    /**
     * @param type "1" like, "2" dislike, "0" withdraw; the reply lists the feedback reasons to offer
     */
    public BridgeRequest zan(String sessionId, String dialogId, String type,
                             NetworkRequestCallBack<List<String>> callBack) {
        ZanParam param = new ZanParam();
        param.sessionId = sessionId;
        param.dialogeId = dialogId;
        param.type = type;
        return executeRequest(param, callBack);
    }

    /**
     * @param feedback the chosen reasons as a JSON array of strings
     */
    public BridgeRequest chatAnswerFeedback(String sessionId, String answerId, String feedback,
                                            NetworkRequestCallBack<Void> callBack) {
        FeedbackParam param = new FeedbackParam();
        param.sessionId = sessionId;
        param.dialogeId = answerId;
        param.feedback = feedback;
        return executeRequest(param, callBack);
    }

    static class QuestionLegalParam {
        public String question;
        public String sessionId;
    }

    static class ChatParam {
        public String question;
        public String sessionId;
        public String isRecommend;
        public String oldDialogId;
        public String entry;
    }

    static class BreakParam {
        public String sessionId;
        public String dialogeId;
        public String type;
    }

    static class AgreeParam {
    }

    static class ZanParam {
        public String sessionId;
        public String dialogeId;
        public String type;
    }

    static class FeedbackParam {
        public String sessionId;
        public String dialogeId;
        public String feedback;
    }
}
