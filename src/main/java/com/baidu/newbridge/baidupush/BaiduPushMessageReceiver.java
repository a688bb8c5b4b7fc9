package com.baidu.newbridge.baidupush;

import android.content.Context;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.baidu.newbridge.baidupush.message.PushMessageDispatcher;
import com.baidu.crm.utils.log.LogUtil;
import com.baidu.newbridge.baidupush.request.BaiduPushRequest;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.utils.tracking.UBCUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class BaiduPushMessageReceiver extends PushMessageReceiver {
    public static int bindErrorCount = 0;

    /**
     * 绑定结果回调，errorCode为0时表示绑定成功
     *
     * @param context   上下文
     * @param errorCode 绑定接口返回值，0 - 成功
     * @param appid     应用id
     * @param userId    应用user id
     * @param channelId 应用channel id
     * @param requestId 向服务端发起的请求id
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId + " getBindType=" + BaiduPush.getAgentPackage();
        Log.e("BaiduPush", responseString);
        // A code of 0 means the bind succeeded. The user and channel ids are stored first, and
        // then PushBindRequest is sent.
        if (errorCode == 0) {
            BaiduPush.saveBindInfo(userId, channelId, context.getPackageName());

            new BaiduPushRequest(context).savePushId();//绑定成功
    } else {
        // On failure the code is only tracked under an event. Nothing here retries the bind.
        HashMap<Object, Object> values = new HashMap<>();
        values.put("code", errorCode);
        TrackUtil.trackWithParams("app_50600", "push_bind_failure_baidu", values);
    }
    }

    /**
     * 接收透传消息的函数，不做处理
     *
     * @param context            上下文
     * @param title              推送的通知的标题
     * @param description        推送的通知的描述
     */
    @Override
    public void onMessage(Context context, String title, String description, int i) {
    }

    /**
     * 接收通知点击的函数。
     *
     * @param context       上下文
     * @param title         推送的通知的标题
     * @param description   推送的通知的描述
     * @param customContent 自定义内容
     */
    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContent) {
        LogUtil.e("BaiduPush", "通知点击" + " onNotificationClicked" +
                " title=\"" + title + "\" description=\"" + description
                + "\" customContent=" + customContent + "\" BindType=" + BaiduPush.getAgentPackage(), null);
        // The source is set before dispatching, and the push start is sent after it, so the click
        // is counted as coming from a push.
        UBCUtils.START_SOURCE = UBCUtils.START_SOURCE_PUSH;
        dispatchNotificationExtras(context, customContent);
        UBCUtils.sendPush();
    }

    private void dispatchNotificationExtras(Context context, String customContent) {
        // These defaults reach the dispatcher when customContent is null or not JSON. The
        // JSONObject constructor throws in that case, and the exception is swallowed.
        int msgType = -1;
        long msgId = 0;
        JSONObject extData = null;
        try {
            JSONObject jsonObject = new JSONObject(customContent);
            // The opt getters never throw. A missing key yields -1 for msgType, 0 for msgId and
            // null for extData.
            msgType = jsonObject.optInt("msgType", -1);
            msgId = jsonObject.optLong("msgId");
            extData = jsonObject.optJSONObject("extData");
        } catch (Exception e) {
        }
        // Dispatch always runs, even when parsing failed.
        PushMessageDispatcher.dispatch(context, msgType, msgId, extData);
    }

    /**
     * 接收通知到达的函数。
     *
     * @param context       上下文
     * @param title         推送的通知的标题
     * @param description   推送的通知的描述
     * @param customContent 自定义内容，为键值对，json格式
     */
    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContent) {
        // Arrival is only logged. Handling happens in onNotificationClicked.
        LogUtil.d("BaiduPush", "通知到达" + " onNotificationArrived " + " title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContent + "\" BindType=" + BaiduPush.getAgentPackage());
    }

    /**
     * setTags() 的回调函数。
     *
     * @param context       上下文
     * @param errorCode     错误码
     * @param sucessTags    设置成功的tag
     * @param failTags      设置失败的tag
     * @param requestId     请求id
     */
    @Override
    public void onSetTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        LogUtil.d("BaiduPush", responseString);
    }

    /**
     * delTags() 的回调函数。
     *
     * @param context       上下文
     * @param errorCode     错误码
     * @param sucessTags    成功删除的tag
     * @param failTags      删除失败的tag
     * @param requestId     请求id
     */
    @Override
    public void onDelTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        LogUtil.d("BaiduPush", responseString);
    }

    /**
     * listTags() 的回调函数。
     *
     * @param context       上下文
     * @param errorCode     错误码
     * @param tags          当前应用设置的所有tag。
     * @param requestId     请求id
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        LogUtil.d("BaiduPush", responseString);
    }

    /**
     * 解绑的回调函数。
     *
     * @param context       上下文
     * @param errorCode     错误码。0表示解绑定成功
     * @param requestId     请求id
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode + " requestId = " + requestId;
        LogUtil.d("BaiduPush", responseString);
        // Unbinding is only logged. Bind info saved in onBind is not cleared here.
        if (errorCode == 0) {
            LogUtil.d("BaiduPush", "解绑成功");
        }
    }
}
