package com.baidu.newbridge.baidupush.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.push.BdPushUtils;

import java.util.Map;

/**
 * 推送绑定：把推送 SDK 绑定得到的 id（PushListener 存下的 bind_param）交给服务端，退出登录时解绑
 */
public class BaiduPushRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("推送", SavePushIdParam.class,
                createB2BUrlModel("/app/savePushIdAjax"), Void.class);
        BaseAppRequest.addProtocol("推送", RemovePushIdParam.class,
                createB2BUrlModel("/app/removePushIdAjax"), Void.class);
    }

    public BaiduPushRequest(Context context) {
        super(context);
    }

    /**
     * 没有存过绑定参数时不发请求
     */
    public BridgeRequest savePushId() {
        Map<String, String> bind = BdPushUtils.getBindParam(context);
        if (bind == null) {
            return null;
        }
        SavePushIdParam param = new SavePushIdParam();
        param.userId = bind.get("userId");
        param.channelId = bind.get("channelId");
        param.osType = bind.get("osType");
        param.agentPackage = bind.get("agentPackage");
        param.osVersion = bind.get("osVersion");
        param.appName = bind.get("appName");
        param.appVersion = bind.get("appVersion");
        param.badgeClass = bind.get("badgeClass");
        param.cuId = bind.get("cuId");
        return executeRequest(param, false, null);
    }

    public BridgeRequest removePushId(NetworkRequestCallBack<Object> callBack) {
        RemovePushIdParam param = new RemovePushIdParam();
        param.userId = BdPushUtils.getPushUserId(context);
        param.channelId = BdPushUtils.getPushChannelId(context);
        return executeRequest(param, false, callBack);
    }

    static class SavePushIdParam implements KeepAttr {
        public String userId;
        public String channelId;
        public String osType;
        public String agentPackage;
        public String osVersion;
        public String appName;
        public String appVersion;
        public String badgeClass;
        public String cuId;
    }

    static class RemovePushIdParam implements KeepAttr {
        public String userId;
        public String channelId;
    }
}
