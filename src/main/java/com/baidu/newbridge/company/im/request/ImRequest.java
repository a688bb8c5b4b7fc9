package com.baidu.newbridge.company.im.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.company.im.detail.model.CanSendModel;
import com.baidu.newbridge.company.im.detail.model.ChatUserInfo;
import com.baidu.newbridge.company.im.detail.request.param.ChatSendParam;
import com.baidu.newbridge.company.im.detail.request.param.ChatUserInfoParam;
import com.baidu.newbridge.company.im.list.model.SessionUserInfoModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 私信：会话用户信息、聊天双方信息、能否发送
 */
public class ImRequest extends AppRequest {
    static {
        BaseAppRequest.addProtocol("私信", SessionUserInfoParam.class,
                createB2BUrlModel("/im/getUserInfoListAjax"),
                new TypeToken<List<SessionUserInfoModel>>() {
                }.getType());
        BaseAppRequest.addProtocol("私信", ChatUserInfoParam.class,
                createB2BUrlModel("/im/getChatUserInfoAjax"), ChatUserInfo.class);
        BaseAppRequest.addProtocol("私信", ChatSendParam.class,
                createB2BUrlModel("/im/canSendAjax"), CanSendModel.class);
    }

    public ImRequest(Context context) {
        super(context);
    }

    public BridgeRequest sessionUserInfo(List<Long> ids, NetworkRequestCallBack<List<SessionUserInfoModel>> callBack) {
        SessionUserInfoParam param = new SessionUserInfoParam();
        param.param = ids;
        return executeRequest(param, callBack);
    }

    public BridgeRequest chatUserInfo(String userId, String enUserId, NetworkRequestCallBack<ChatUserInfo> callBack) {
        ChatUserInfoParam param = new ChatUserInfoParam();
        param.param.userId = userId;
        param.param.enUserId = enUserId;
        return executeRequest(param, callBack);
    }

    public BridgeRequest canSend(String userId, String enUserId, int imSource, NetworkRequestCallBack<CanSendModel> callBack) {
        ChatSendParam param = new ChatSendParam();
        param.param.userId = userId;
        param.param.enUserId = enUserId;
        param.param.imSource = imSource;
        return executeRequest(param, callBack);
    }
}
