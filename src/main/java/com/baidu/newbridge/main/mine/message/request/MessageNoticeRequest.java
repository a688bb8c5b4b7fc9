package com.baidu.newbridge.main.mine.message.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.main.mine.message.model.BusinessSubscribeWordModel;
import com.baidu.newbridge.main.mine.message.model.CooperationIntentListModel;
import com.baidu.newbridge.main.mine.message.model.FeedBackModel;
import com.baidu.newbridge.main.mine.message.model.MessageUnreadModel;
import com.baidu.newbridge.main.mine.message.model.MonitorModel;
import com.baidu.newbridge.main.mine.message.model.SystemNoticeModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 消息通知：系统通知、纠错反馈、监控日报、合作意向四个分页列表，标记已读、未读数，
 * 商机订阅词与商机消息开关，屏蔽合作意向用户
 */
public class MessageNoticeRequest extends AppRequest {

    static {
        BaseAppRequest.addProtocol("消息通知", SystemNoticeParam.class,
                createB2BUrlModel("/usercenter/getSystemMsgListAjax"), SystemNoticeModel.class);
        BaseAppRequest.addProtocol("消息通知", FeedbackParam.class,
                createB2BUrlModel("/usercenter/getFeedbackListAjax"), FeedBackModel.class);
        BaseAppRequest.addProtocol("消息通知", MonitorDailyParam.class,
                createB2BUrlModel("/usercenter/getMonitorDailyMsgListAjax"), MonitorModel.class);
        BaseAppRequest.addProtocol("消息通知", CooperationIntentParam.class,
                createB2BUrlModel("/usercenter/getCooperationIntentListAjax"), CooperationIntentListModel.class);
        BaseAppRequest.addProtocol("消息通知", MarkReadParam.class,
                createB2BUrlModel("/usercenter/readMsgAjax"), Void.class);
        BaseAppRequest.addProtocol("消息通知", CooperationIntentReadParam.class,
                createB2BUrlModel("/usercenter/readCooperationIntentAjax"), Void.class);
        BaseAppRequest.addProtocol("消息通知", UnReadCountParam.class,
                createB2BUrlModel("/usercenter/getMsgUnreadCountAjax"), MessageUnreadModel.class);
        BaseAppRequest.addProtocol("消息通知", BusinessSubscribeParam.class,
                createB2BUrlModel("/usercenter/getBusinessSubscribeWordAjax"),
                new TypeToken<List<BusinessSubscribeWordModel>>() {
                }.getType());
        BaseAppRequest.addProtocol("消息通知", SystemMsgSwitchParam.class,
                createB2BUrlModel("/usercenter/switchSystemMsgAjax"), Void.class);
        BaseAppRequest.addProtocol("消息通知", ShieldMsgParam.class,
                createB2BUrlModel("/usercenter/shieldCooperationIntentAjax"), Void.class);
    }

    public MessageNoticeRequest(Context context) {
        super(context);
    }

    public BridgeRequest systemNotice(int page, int size, NetworkRequestCallBack<SystemNoticeModel> callBack) {
        SystemNoticeParam param = new SystemNoticeParam();
        param.p = page;
        param.size = size;
        return executeRequest(param, callBack);
    }

    public BridgeRequest feedback(int page, int size, NetworkRequestCallBack<FeedBackModel> callBack) {
        FeedbackParam param = new FeedbackParam();
        param.p = page;
        param.size = size;
        return executeRequest(param, callBack);
    }

    public BridgeRequest monitorDaily(int page, int size, NetworkRequestCallBack<MonitorModel> callBack) {
        MonitorDailyParam param = new MonitorDailyParam();
        param.p = page;
        param.size = size;
        return executeRequest(param, callBack);
    }

    public BridgeRequest cooperationIntent(int page, NetworkRequestCallBack<CooperationIntentListModel> callBack) {
        CooperationIntentParam param = new CooperationIntentParam();
        param.p = page;
        return executeRequest(param, callBack);
    }

    /**
     * mk 为消息标识，"all" 表示全部已读
     */
    public BridgeRequest markRead(String mk, NetworkRequestCallBack<Void> callBack) {
        MarkReadParam param = new MarkReadParam();
        param.mk = mk;
        return executeRequest(param, false, callBack);
    }

    public BridgeRequest markRead(String mk, int msgtype, NetworkRequestCallBack<Void> callBack) {
        MarkReadParam param = new MarkReadParam();
        param.mk = mk;
        param.msgtype = msgtype;
        return executeRequest(param, false, callBack);
    }

    public BridgeRequest cooperationIntentRead() {
        return executeRequest(new CooperationIntentReadParam(), false, null);
    }

    public BridgeRequest unReadCount(NetworkRequestCallBack<MessageUnreadModel> callBack) {
        return executeRequest(new UnReadCountParam(), false, callBack);
    }

    public BridgeRequest requestBusinessSubscribe(NetworkRequestCallBack<List<BusinessSubscribeWordModel>> callBack) {
        return executeRequest(new BusinessSubscribeParam(), callBack);
    }

    /**
     * @param mark 1 不再接收该关键词的商机消息，0 继续接收
     */
    public BridgeRequest systemMsgOpenOrClose(int mark, String keyword, NetworkRequestCallBack<Void> callBack) {
        SystemMsgSwitchParam param = new SystemMsgSwitchParam();
        param.mark = mark;
        param.keyword = keyword;
        return executeRequest(param, callBack);
    }

    public BridgeRequest shieldMsg(String uid, String phone, NetworkRequestCallBack<Void> callBack) {
        ShieldMsgParam param = new ShieldMsgParam();
        param.uid = uid;
        param.phone = phone;
        return executeRequest(param, callBack);
    }

    static class SystemNoticeParam extends GetParams {
        public int p;
        public int size;
    }

    static class FeedbackParam extends GetParams {
        public int p;
        public int size;
    }

    static class MonitorDailyParam extends GetParams {
        public int p;
        public int size;
    }

    static class CooperationIntentParam extends GetParams {
        public int p;
    }

    static class MarkReadParam implements KeepAttr {
        public String mk;
        public Integer msgtype;
    }

    static class CooperationIntentReadParam implements KeepAttr {
    }

    static class UnReadCountParam extends GetParams {
    }

    static class BusinessSubscribeParam extends GetParams {
    }

    static class SystemMsgSwitchParam implements KeepAttr {
        public int mark;
        public String keyword;
    }

    static class ShieldMsgParam implements KeepAttr {
        public String uid;
        public String phone;
    }
}
