/*
 * Drives an AI chat page over a WebSocket. Each user action is built into its own parameter object
 * and passed through one gate method, which checks busy, login and send-count limits, stamps a
 * timestamp conversation id and sends it. Incoming socket messages come back through a listener
 * that updates the session id, intention and last question, then either hands the reply to the
 * view or buffers it while printing is stopped. BreakData and breakList are shared between the
 * send and receive paths to stop, resume or drop replies. The constructor only creates the socket;
 * start() must be called to connect, and reStartSocket replaces the socket and calls start()
 * again.
 */
package com.baidu.newbridge.company.aibot.presenter;

import android.text.TextUtils;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.aibot.model.AiBotRiskControlModel;
import com.baidu.newbridge.company.aibot.model.AiBotSugModel;
import com.baidu.newbridge.company.aibot.model.BreakData;
import com.baidu.newbridge.company.aibot.request.AIBotRequest;
import com.baidu.newbridge.company.aibot.view.AiBotLeftView;
import com.baidu.newbridge.company.aibot.view.listener.OnRestartListener;
import com.baidu.newbridge.company.aibot.websocket.OnWSListener;
import com.baidu.newbridge.company.aibot.websocket.WebSocketManger;
import com.baidu.newbridge.company.aibot.websocket.model.CatTabModel;
import com.baidu.newbridge.company.aibot.websocket.model.ConsultModel;
import com.baidu.newbridge.company.aibot.websocket.model.WSProcedureCardModel;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.newbridge.company.aibot.websocket.param.BaseMsgParam;
import com.baidu.newbridge.company.aibot.websocket.param.WSAdContactParam;
import com.baidu.newbridge.company.aibot.websocket.param.WSBreakParam;
import com.baidu.newbridge.company.aibot.websocket.param.WSCityOrContinueParam;
import com.baidu.newbridge.company.aibot.websocket.param.WSFeedbackParam;
import com.baidu.newbridge.company.aibot.websocket.param.WSMsgParam;
import com.baidu.newbridge.company.aibot.websocket.param.WSPhoneParam;
import com.baidu.newbridge.company.aibot.websocket.param.WSPhoneParam2;
import com.baidu.newbridge.company.aibot.websocket.param.WSWelComeParam;
import com.baidu.newbridge.company.aibot.websocket.param.WSZanDialogParam;
import com.baidu.newbridge.company.aibot.websocket.param.WSZanParam;
import com.baidu.newbridge.config.manger.CommentConfigManger;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the view and the socket manager; every send method returns true only when the gate
 * accepted the message and the socket reported it as sent.
 */
public class AIBotPresenter {

    /**
     * Non-null means ad mode (isAdChat): sendMsg turns SOURCE_INPUT into SOURCE_AD_MSG,
     * retrySendMsg always uses SOURCE_AD_MSG, and onMessage copies this title onto ad-type
     * replies.
     */
    public ConsultModel consultData;

    /**
     * Values written into the source field of outgoing params; some send methods below use the
     * literal numbers 21 and 22 instead of a constant.
     */
    public static final int SOURCE_INPUT = 1; // 正常输入 1
    public static final int SOURCE_LV_SHI_YES = 37; // 投诉输入 37
    public static final int SOURCE_LV_SHI_NO = 38; // 保护利益输入 38
    public static final int SOURCE_SUG = 2; // 联想词 2
    public static final int SOURCE_MAIN_PRODUCT = 3; // 场景词 3
    public static final int SOURCE_CAT = 4; // 问答树4
    public static final int SOURCE_GOODS = 5; // 商品 5
    public static final int SOURCE_TIP = 7; // tips词 7
    public static final int SOURCE_CONNECT = 8; // 连接 8
    public static final int SOURCE_CONNECT_MING_LU = 9; // 明录连接 9
    public static final int SOURCE_MING_LU = 10; //明录 10
    public static final int SOURCE_BUSINESS = 17; // 对接经理 17
    public static final int SOURCE_AD_CONTACT = 36; // 广告 36
    public static final int SOURCE_AD_MSG = 35; // 广告 35
    public static final int SOURCE_REPLY = 39;
    public static final int SOURCE_15 = 15; // 拨打电话 15
    public static final int SOURCE_16 = 16; // 我有投诉、侵犯权益 16
    public static final int SOURCE_23 = 23; // 招聘 23
    public static final int SOURCE_29 = 29; // 采购 29

    /**
     * Compared against WSResultData.getType(); TYPE_DIALOG and TYPE_ENTRY_4 share the value 4 and
     * TYPE_GOODS and TYPE_ENTRY_5 share 5, so these cannot be told apart by value alone.
     * TYPE_BREAK is only built locally in breakPrint.
     */
    public static final int TYPE_WELCOME = 1; // 欢迎语
    public static final int TYPE_TEXT = 2; // 文本
    public static final int TYPE_TEXT_SCENE = 3; // 有场景词
    public static final int TYPE_DIALOG = 4; // 有场景词 支持点赞踩
    public static final int TYPE_GOODS = 5; // 商品类型
    public static final int TYPE_CONNECT = 6; // 连接 跳转
    public static final int TYPE_BUSINESS = 14; // 招商经理 存储生意参谋
    public static final int TYPE_ENTRY_2010 = 2010; // 曝光词入口
    public static final int TYPE_ENTRY_4= 4; // 标签承接入口
    public static final int TYPE_ENTRY_5 = 5; // 商品承接入口
    public static final int TYPE_WELCOME_CONTACT_BUSINESS = 31; // 欢迎语 + 联系对接经理入口 31
    public static final int TYPE_AD_CONTACT = 33; // 广告联系入口
    public static final int TYPE_AD_PI_PEI = 34; //广告 匹配中
    public static final int TYPE_AD_PI_PEI_SUCCESS = 35; //广告 匹配成功
    public static final int TYPE_AD_PI_PEI_FAIL = 36; //广告 匹配失败
    public static final int TYPE_AD_MESSAGE_TEXT = 37; //广告 边聊边连
    public static final int TYPE_AD_MESSAGE_IMG = 38; //广告 边聊边连
    public static final int TYPE_AD_MESSAGE_SELECT = 39; //广告 边聊边连
    public static final int TYPE_REPLY = 43; //回复
    public static final int TYPE_MING_LU = 10; // 明录
    public static final int TYPE_JOB = 22; // 招聘职位卡片
    public static final int TYPE_JOB_JUMP = 23; // 招聘职位卡片
    public static final int TYPE_PROCEDURE_CARD = 24; // 计算器卡片
    public static final int TYPE_PROCEDURE_CARD_LIU_ZI = 25; // 流资发起方卡片
    public static final int TYPE_CAI_GOU_CARD = 29; // 采购卡片
    public static final int TYPE_PATENT = 21; // 专利详情
    public static final int TYPE_CONTINUE = 12; //继续填写
    public static final int TYPE_CITY = 13; // 选择城市
    public static final int TYPE_BUSINESS_SUCCESS = 15; //发送生意参谋
    public static final int TYPE_AD_CLOSE = 40; //广告 关闭
    public static final int TYPE_LV_SHI = 42; //投诉侵权
    public static final int TYPE_BUSINESS_FEN_FA = 18; // 多对接经理
    public static final int TYPE_BREAK = -100; //自定义卡片

    /**
     * Null after start(); replaced by any reply carrying a non-empty session id and copied into
     * every outgoing param, so a send made before the first reply carries null.
     */
    public String sessionId;
    /**
     * True from start() until the first reply arrives; while true, connection and message failures
     * show the full-page error view instead of the offline state.
     */
    public boolean firstMsg;
    public String pid;
    public IAiBotView aiBotView;
    public WebSocketManger socketManger;
    public OnRestartListener restartListener;
    public BridgeRequest sugRequest;
    /**
     * Overwritten by every reply, even with null, and passed to suggestion requests.
     */
    public String intention;
    /**
     * Last non-empty text sent through the gate; onReConnect resends it.
     */
    public String question;
    public List<CatTabModel> mingLuList;
    public AIBotRequest aiBotRequest;
    /**
     * Static, so it is shared by all presenter instances; start() resets it, and once it reaches 5
     * without a valid login the gate stops sending.
     */
    public static int sendClickCount;
    /**
     * Conversation id of the latest message that was a BaseMsgParam.
     */
    public String currentId;
    /**
     * Conversation ids that were stopped and then superseded by a new send; onMessage drops
     * replies carrying these ids.
     */
    public List<String> breakList = new ArrayList<>();

    public BreakData breakData;

    /**
     * The view must already be able to supply a context for the request helper; the socket is
     * created here but not connected until start().
     */
    public AIBotPresenter(IAiBotView aiBotView, String pid) {
        breakData = new BreakData();
        this.aiBotView = aiBotView;
        this.pid = pid;
        aiBotRequest = new AIBotRequest(aiBotView.getViewContext());
        initSocket();
    }

    public String getPid() {
        return pid;
    }

    public void setConsultModel(ConsultModel consultModel) {
        this.consultData = consultModel;
    }

    public boolean isAdChat() {
        return consultData != null;
    }

    public WebSocketManger getSocketManger() {
        return socketManger;
    }

    /**
     * Adds the configured code for sid only when it is non-empty and not "0".
     */
    private void addSid(List<String> list, String sid) {
        String value = CommentConfigManger.getInstance().getCode(sid);
        if (!TextUtils.isEmpty(value) && !"0".equals(value)) {
            list.add(value);
        }
    }

    /**
     * Creates a fresh manager and listener each time it is called, which is why reStartSocket
     * detaches the old listener before calling this.
     */
    private void initSocket() {
        socketManger = new WebSocketManger(pid);
        List<String> sidList = new ArrayList<>();
        sidList.add("10221");
        sidList.add("10605");
        sidList.add("10616");
        sidList.add("10643");
        socketManger.setSidList(sidList);
        socketManger.setOnWsListener(new OnWSListener() {

            @Override
            public void onConnectFail(String msg, boolean closeByUser) {
                // An unexpected drop first asks the manager to retry, and the error is shown only
                // when no retry is made; a close made by the user shows the error at once.
                if (!closeByUser) { // 关闭页面不重连
                    boolean isRetry = socketManger.retryConnect();
                    if (!isRetry) {
                        showError(msg);
                    }
                } else {
                    showError(msg);
                }
            }

            @Override
            public void onConnectClose() {
                showError(null);
            }

            @Override
            public void onMessage(WSResultData data) {
                // Cleared before anything else so that later failures take the offline path
                // instead of the full-page error.
                firstMsg = false;
                if (!TextUtils.isEmpty(data.getSessionID())) {
                    sessionId = data.getSessionID();
                }
                // Ad-type replies get the consult title so the view can label them with the
                // current ad.
                if (data.getType() == TYPE_AD_MESSAGE_TEXT || data.getType() == TYPE_AD_CONTACT
                        || data.getType() == TYPE_AD_MESSAGE_IMG || data.getType() == TYPE_AD_MESSAGE_SELECT) {
                    if (consultData != null && data.getConsultData() != null) {
                        data.getConsultData().setTitle(consultData.getTitle());
                    }
                }
                intention = data.getIntention();
                // A reply carrying a question is echoed as the user's bubble. A reply with no
                // question and no hello word but with a dialog id clears question, so a later
                // reconnect does not resend a question that has already been answered.
                if (!TextUtils.isEmpty(data.getQuestion())) { //右侧提问文本
                    aiBotView.onCreateRight(data.getQuestion(), true);
                } else { // 在ws接口结束时要置为null
                    if (data.getHelloWord() == null && !TextUtils.isEmpty(data.getDialogeID())) {
                        question = null;
                    }
                }
                // Session id, intention and question have already been updated above, so a dropped
                // reply still changes them; only the view update and the loading-view removal are
                // skipped.
                if (breakList.contains(data.getConversationID())) {
                    return;
                }
                // While stopped, answer chunks are buffered for reStartPrint to replay; replies
                // that carry a question still go straight to the view.
                if (isBreak() && TextUtils.isEmpty(data.getQuestion())) { //有打断的情况
                    breakData.add(data);
                } else {
                    // The view returns the bubble it is printing into; keeping it and its dialog
                    // id lets breakPrint, finishPrint and sendBreakAction target that answer.
                    AiBotLeftView aiBotLeftView = aiBotView.onMessage(data);
                    if (aiBotLeftView != null) {
                        breakData.aiBotLeftView = aiBotLeftView;
                        breakData.dialogId = data.getDialogeID();
                    }
                }
                aiBotView.setPageLoadingViewGone();
            }

            @Override
            public void onMessageFail(int code, String msg, JSONObject data) {
                if (firstMsg) {
                    // 第一次发消息直接显示失败页面
                    showError(msg);
                } else {
                    // Codes 99, 13 and 7 all end the current bubble's printing and clear the break
                    // state before changing the view; they differ only in whether it shows
                    // offline, forbids chat, or opens a risk dialog.
                    if (code == 99) { // 阻断聊天
                        if (breakData.aiBotLeftView != null) {
                            breakData.aiBotLeftView.finishPrint();
                        }
                        resetBreak();
                        aiBotView.showOffline(null);
                    } else if (code == 12 && data != null) {
                        String content = data.optString("question");
                        if (!TextUtils.isEmpty(content)) {
                            aiBotView.removeMessage(content);
                        }
                    } else if (code == 13) {
                        if (breakData.aiBotLeftView != null) {
                            breakData.aiBotLeftView.finishPrint();
                        }
                        resetBreak();
                        aiBotView.forbidChat();
                    } else if (code == 7) {
                        if (breakData.aiBotLeftView != null) {
                            breakData.aiBotLeftView.finishPrint();
                        }
                        resetBreak();
                        // The JSONObject is converted to the risk model through a Gson round trip.
                        AiBotRiskControlModel riskControlModel = GsonHelper.fromJson(GsonHelper.toJson(data), AiBotRiskControlModel.class);
                        aiBotView.forbidDialog(riskControlModel);
                    } else if (code == 14 || code == 15 || code == 16
                            || code == 2 || code == 1 || code == 19 || code == 22) {
                        aiBotView.onMessageFail();
                        ToastUtil.showToastShortCenter(msg);
                    } else {
                        if (!socketManger.isRetryConnectIng()) {
                            aiBotView.onMessageFail();
                            ToastUtil.showToastShortCenter(msg);
                        }
                    }
                }
            }

            @Override
            public void onReConnect() {
                // Resends the last question, or, when question is null, sends a bare reconnect
                // message.
                retrySendMsg(question);
            }
        });
    }

    private boolean isBreak() {
        if (breakData.isBreak) {
            return true;
        }
        return false;
    }

    /**
     * Notifies the restart listener, if one is set, after the login check.
     */
    private void triggerRestart(boolean isConnectFail) {
        if (restartListener != null) {
            restartListener.onRestart();
        }
    }

    public void onDestroy(boolean autoStop) {
        socketManger.destroy(autoStop);
    }

    /**
     * Resets the per-session state before connecting; the loading view stays up until the first
     * reply calls setPageLoadingViewGone.
     */
    public void start() {
        firstMsg = true;
        sessionId = null;
        socketManger.startConnect(false);
        aiBotView.showPageLoadingView();
        sendClickCount = 0;
    }

    /**
     * With toSendAction false and no bubble printing, nothing happens. Otherwise printing is
     * marked as stopped; a bubble that is printing is paused, or else a local TYPE_BREAK notice
     * with fixed text is shown without animation. The server is told to stop only when
     * toSendAction is true.
     */
    public void breakPrint(boolean toSendAction) {
        if (!toSendAction && breakData.aiBotLeftView == null) {
            return;
        }
        breakData.isBreak = true;
        if (breakData.aiBotLeftView != null) {
            breakData.aiBotLeftView.breakPrint();
        } else {
            WSResultData wsResultData = new WSResultData();
            wsResultData.setType(TYPE_BREAK);
            wsResultData.setNotShowAnim(true);
            wsResultData.setAnswer("已停止生成。您可以继续提问哦~");
            aiBotView.onMessage(wsResultData);
        }
        if (toSendAction) {
            sendBreakAction(true);
        }
    }

    /**
     * Clears the stop flag first so that replayed replies reach the view instead of being buffered
     * again. Buffered replies are replayed in arrival order only when a bubble exists, and the
     * resume action is sent either way.
     */
    public void reStartPrint() {
        breakData.isBreak = false;
        if (breakData.aiBotLeftView != null) {
            breakData.aiBotLeftView.reStart();
            if (!ListUtil.isEmpty(breakData.resultDatas)) {
                for (WSResultData result : breakData.resultDatas) {
                    aiBotView.onMessage(result);
                }
                breakData.resultDatas.clear();
            }
        }
        sendBreakAction(false);
    }

    /**
     * Sent directly to the socket, bypassing the gate, so it is neither counted nor blocked and
     * does not reset breakData; action 1 stops and action 2 resumes the dialog stored in
     * breakData.
     */
    public void sendBreakAction(boolean toBreak) {
        WSBreakParam msgParam = new WSBreakParam();
        msgParam.dialogeId = breakData.dialogId;
        msgParam.pid = pid;
        msgParam.sessionID = sessionId;
        if (toBreak) {
            msgParam.action = 1;
        } else {
            msgParam.action = 2;
        }
        socketManger.sendMessage(msgParam);
    }

    /**
     * The listener is detached before the destroy so the old socket's close callbacks cannot call
     * showError on this presenter.
     */
    public void reStartSocket() {
        if (socketManger != null) {
            socketManger.setOnWsListener(null);
            onDestroy(true);
        }
        initSocket();
        start();
    }

    /**
     * Carries no display text, so no user bubble is shown and question keeps its value.
     */
    public boolean refreshWelcome() {
        return sendMsgToSocket(new WSWelComeParam(), null);
    }

    /**
     * The four typed senders differ only in questionType and source: connect 1 and 8, patent 3 and
     * 21, job 4 and 22, MingLu 2 and 9.
     */
    public boolean sendConnectMsg(String content) {
        WSMsgParam msgParam = new WSMsgParam();
        msgParam.pid = pid;
        msgParam.question = content;
        msgParam.questionType = 1; // 问题类型
        msgParam.source = SOURCE_CONNECT;// 来源类型
        msgParam.sessionID = sessionId;//会话id
        return sendMsgToSocket(msgParam, content);
    }

    public boolean sendPatentMsg(String content) {
        WSMsgParam msgParam = new WSMsgParam();
        msgParam.pid = pid;
        msgParam.question = content;
        msgParam.questionType = 3; // 问题类型
        msgParam.source = 21;// 来源类型
        msgParam.sessionID = sessionId;//会话id
        return sendMsgToSocket(msgParam, content);
    }

    public boolean sendJobMsg(String content) {
        WSMsgParam msgParam = new WSMsgParam();
        msgParam.pid = pid;
        msgParam.question = content;
        msgParam.questionType = 4; // 问题类型
        msgParam.source = 22;// 来源类型
        msgParam.sessionID = sessionId;//会话id
        return sendMsgToSocket(msgParam, content);
    }

    public boolean sendMingLuConnectMsg(String content) {
        WSMsgParam msgParam = new WSMsgParam();
        msgParam.pid = pid;
        msgParam.question = content;
        msgParam.questionType = 2; // 问题类型
        msgParam.source = SOURCE_CONNECT_MING_LU;// 来源类型
        msgParam.sessionID = sessionId;//会话id
        return sendMsgToSocket(msgParam, content);
    }

    /**
     * The fixed question is sent to the server, but the display content is null, so no bubble is
     * shown and question is not updated.
     */
    public boolean sendContactMsgForAd() {
        WSAdContactParam contactParam = new WSAdContactParam();
        contactParam.pid = pid;
        contactParam.source = SOURCE_AD_CONTACT;
        contactParam.sessionID = sessionId;//会话id
        contactParam.question = "授权";
        return sendMsgToSocket(contactParam, null);
    }

    /**
     * In ad mode only SOURCE_INPUT is rewritten; for example sendMsg(text, SOURCE_SUG) still sends
     * source 2.
     */
    public boolean sendMsg(String content, int source) {
        WSMsgParam msgParam = new WSMsgParam();
        msgParam.pid = pid;
        msgParam.question = content;
        msgParam.source = source; // 来源类型
        msgParam.sessionID = sessionId;//会话id
        if (consultData != null) {
            if (source == SOURCE_INPUT) { //广告输入
                msgParam.source = SOURCE_AD_MSG;
            }
        }
        return sendMsgToSocket(msgParam, content);
    }

    /**
     * 输入框、联想词和推荐问题的文本，按正常输入发送
     */
    public boolean sendText(String content) {
        return sendMsg(content, SOURCE_INPUT);
    }

    public boolean sendCaiGouMsg(String content) {
        WSMsgParam msgParam = new WSMsgParam();
        msgParam.pid = pid;
        msgParam.question = content;
        msgParam.source = SOURCE_29;// 来源类型：采购
        msgParam.sessionID = sessionId;//会话id
        return sendMsgToSocket(msgParam, content);
    }

    public boolean sendBusinessMsg(String content) {
        WSMsgParam msgParam = new WSMsgParam();
        msgParam.pid = pid;
        msgParam.question = content;
        msgParam.source = SOURCE_BUSINESS;// 来源类型：对接经理
        msgParam.sessionID = sessionId;//会话id
        return sendMsgToSocket(msgParam, content);
    }

    /**
     * Sends a map payload with no display text, so no bubble is shown.
     */
    public boolean sendMsgData(Map<String, Object> data, int source) {
        WSMsgParam msgParam = new WSMsgParam();
        msgParam.pid = pid;
        msgParam.data = data;
        msgParam.source = source; // 来源类型
        msgParam.sessionID = sessionId;//会话id
        return sendMsgToSocket(msgParam, null);
    }

    public boolean sendPhone(String phone, String name, boolean loginFlag) {
        return sendPhone(phone, name, loginFlag, false);
    }

    /**
     * The bubble text is the phone alone, or the phone and the name on two lines when a name is
     * given; for example phone "p" and name "n" show "p\nn".
     */
    public boolean sendPhone(String phone, String name, boolean loginFlag, boolean openPushToast) {
        WSPhoneParam msgParam = new WSPhoneParam();
        msgParam.pid = pid;
        msgParam.phone = phone;
        msgParam.name = name;
        msgParam.sessionID = sessionId;//会话id
        msgParam.allowDistribute = loginFlag;
        msgParam.forceOnScreen = openPushToast;
        String question = phone;
        if (!TextUtils.isEmpty(name)) {
            question = phone + "\n" + name;
        }
        return sendMsgToSocket(msgParam, question);
    }

    /**
     * The bubble shows desc rather than the phone number.
     */
    public boolean sendPhone2(String desc, String phone, String name, int sourceType, boolean isLogin) {
        WSPhoneParam2 msgParam = new WSPhoneParam2();
        msgParam.pid = pid;
        msgParam.sessionID = sessionId;
        msgParam.question = desc;
        msgParam.phone = phone;
        msgParam.name = name;
        msgParam.allowDistribute = isLogin;
        msgParam.source = sourceType;
        return sendMsgToSocket(msgParam, desc);
    }

    /**
     * content is what the server receives, while displayQuestion is what the bubble shows and what
     * becomes question.
     */
    public boolean sendCityOrContinueMsg(String content, int sourceType, String displayQuestion) {
        WSCityOrContinueParam msgParam = new WSCityOrContinueParam();
        msgParam.pid = pid;
        msgParam.sessionID = sessionId;
        msgParam.question = content;
        msgParam.source = sourceType;
        return sendMsgToSocket(msgParam, displayQuestion);
    }

    /**
     * Like-or-dislike feedback on one answer; no bubble is shown.
     */
    public boolean sendZanCai(String content, String dialogId) {
        WSZanParam wsZanParam = new WSZanParam();
        wsZanParam.pid = pid;
        wsZanParam.clicklaud = content;
        wsZanParam.dialogeID = dialogId;
        wsZanParam.sessionID = sessionId;
        return sendMsgToSocket(wsZanParam, null);
    }

    public boolean sendCaiDialog(String laudOptions, String laudContent, String dialogId) {
        WSZanDialogParam zanDialogParam = new WSZanDialogParam();
        zanDialogParam.pid = pid;
        zanDialogParam.laudoptions = laudOptions;
        zanDialogParam.laudcontent = laudContent;
        zanDialogParam.dialogeID = dialogId;
        zanDialogParam.sessionID = sessionId;
        return sendMsgToSocket(zanDialogParam, null);
    }

    /**
     * Attaches the calculator card model so the server receives the card's inputs along with the
     * text.
     */
    public boolean sendProcedureMsg(String msg, WSProcedureCardModel procedureCardModel, int source) {
        WSMsgParam msgParam = new WSMsgParam();
        msgParam.pid = pid;
        msgParam.question = msg;
        msgParam.source = source;
        msgParam.sessionID = sessionId;
        msgParam.procedureCard = procedureCardModel;
        return sendMsgToSocket(msgParam, msg);
    }

    /**
     * By default the sent text is also shown as the user's bubble.
     */
    private boolean sendMsgToSocket(Object data, String content) {
        return sendMsgToSocket(data, content, true);
    }

    public boolean sendFeedback(String answer) {
        WSFeedbackParam feedbackParam = new WSFeedbackParam();
        feedbackParam.pid = pid;
        feedbackParam.satisflevel = answer;
        feedbackParam.sessionID = sessionId;//会话id
        return sendMsgToSocket(feedbackParam, null);
    }

    /**
     * The gate every chat send passes through, and the order of its checks matters. The busy check
     * comes first, then the login limit: the counter grows on every accepted call even when the
     * socket send fails, so after five counted sends a sixth is refused for a user who is not
     * logged in. The pending suggestion request is cancelled so stale suggestions do not appear. A
     * stopped conversation's id goes into breakList before breakData is reset, so late replies to
     * it are dropped.
     */
    private boolean sendMsgToSocket(Object data, String content, boolean showInput) {
        if (aiBotView.isAiSpeaking()) {
            ToastUtil.showToastShortCenter("生成中，请稍后再试～");
            return false;
        }
        if (sendClickCount >= 5 && !AccountUtils.getInstance().isLoginVaild()) {
            LoginCheck.check(isLogin -> triggerRestart(isLogin));
            return false;
        }
        if (sugRequest != null) {
            sugRequest.cancelRequest();
        }
        if (breakData.isBreak && !TextUtils.isEmpty(currentId)) {
            breakList.add(currentId);
        }
        // The current time in milliseconds as text becomes the conversation id; only BaseMsgParam
        // messages receive it and update currentId.
        String conversationId = String.valueOf(System.currentTimeMillis());
        breakData.reset(); // 点击时调用
        if (data instanceof BaseMsgParam) {
            ((BaseMsgParam) data).conversationID = conversationId;
            currentId = conversationId;
        }
        sendClickCount++;
        boolean result = socketManger.sendMessage(data);
        // question changes only when the send succeeds with non-empty content; showInput controls
        // the bubble but not the question update.
        if (result) {
            if (!TextUtils.isEmpty(content)) {
                if (showInput) {
                    aiBotView.onSendMsg(content);
                }
                question = content;
            }
            return true;
        }
        ToastUtil.showToastShortCenter("当前网络繁忙，请稍后再试");
        return false;
    }

    /**
     * The retry view is shown before the send, even when the gate then refuses it. Empty content
     * produces a reconnect-only message without the resend flag, and showInput is false so no
     * duplicate user bubble is added.
     */
    public boolean retrySendMsg(String content) {
        if (aiBotView != null) {
            aiBotView.showRetrySendView(content);
        }
        WSMsgParam msgParam = new WSMsgParam();
        msgParam.pid = pid;
        if (!TextUtils.isEmpty(content)) {
            msgParam.question = content;
            msgParam.isReSend = true;
        }
        msgParam.sessionID = sessionId;
        msgParam.isReconnect = true;
        if (consultData != null) {
            msgParam.source = SOURCE_AD_MSG;
        }
        return sendMsgToSocket(msgParam, content, false);
    }

    /**
     * Before the first reply the whole page shows the error. After it, the printing bubble is
     * finished, break state cleared and the offline view shown with msg, which is null when it
     * comes from onConnectClose.
     */
    private void showError(String msg) {
        if (firstMsg) {
            aiBotView.showPageErrorView(msg);
        } else {
            if (breakData.aiBotLeftView != null) {
                breakData.aiBotLeftView.finishPrint();
            }
            resetBreak();
            aiBotView.showOffline(msg);
        }
    }

    public void setRestartListener(OnRestartListener restartListener) {
        this.restartListener = restartListener;
    }

    /**
     * Cancelling the previous request means only the latest input's suggestions reach the view;
     * null or empty results are ignored, and only success is handled here.
     */
    public void requestSug(String content) {
        if (sugRequest != null) {
            sugRequest.cancelRequest();
        }
        sugRequest = aiBotRequest.requestSug(content, intention, new NetworkRequestCallBack<AiBotSugModel>() {
            @Override
            public void onSuccess(AiBotSugModel data) {
                if (data == null || ListUtil.isEmpty(data.getResultList())) {
                    return;
                }
                aiBotView.onSugSuccess(data.getResultList());
            }
        });
    }

    /**
     * A fetched list is cached and reused; the loading dialog appears only when fetching and is
     * dismissed on success or failure. An empty result is not cached, so the next call fetches
     * again; resetMingLuData clears the cache.
     */
    public void requestMingLuList() {
        if (!ListUtil.isEmpty(mingLuList)) {
            aiBotView.showMingLuDialog(mingLuList);
        } else {
            aiBotView.showLoadDialog();
            aiBotRequest.requestMingLuList(new NetworkRequestCallBack<List<CatTabModel>>() {
                @Override
                public void onSuccess(List<CatTabModel> data) {
                    aiBotView.dismissLoadDialog();
                    if (ListUtil.isEmpty(data)) {
                        return;
                    }
                    mingLuList = data;
                    aiBotView.showMingLuDialog(mingLuList);
                }

                @Override
                public void onFail(int errorNo, String errorMsg) {
                    aiBotView.dismissLoadDialog();
                }
            });
        }
    }

    /**
     * Sends the close request with no callback, so its outcome is not observed here.
     */
    public void openMingLu(boolean forceOnScreen) {
        aiBotRequest.requestClose(forceOnScreen, null);
    }

    public void export(String type) {
        aiBotRequest.requestExport(type);
    }

    /**
     * Clears the stop flag, the buffered replies and the tracked bubble held in breakData.
     */
    public void resetBreak() {
        breakData.reset();
    }

    public void resetMingLuData() {
        mingLuList = null;
    }
}
