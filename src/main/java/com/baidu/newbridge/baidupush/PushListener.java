/*
 * Receives the push SDK's bind and notification-click callbacks and reposts each one to the main
 * thread through a Handler on the main Looper. A successful bind fills the SDK's builder with the
 * app version, badge activity class, app name and device CUID. It then saves the built parameters
 * as JSON through BdPushUtils and asks BaiduPushRequest to save the push id. A click sets the app
 * start source to push and traces the click with the payload's extData object.
 */
package com.baidu.newbridge.baidupush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.android.common.util.DeviceId;
import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.utils.ApkUtils;
import com.baidu.crm.utils.app.SystemManager;
import com.baidu.crm.utils.log.LogUtil;
import com.baidu.newbridge.baidupush.request.BaiduPushRequest;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.utils.tracking.UBCUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.push.BdPushUtils;
import com.baidu.push.listener.BaiduPushListener;
import com.baidu.push.param.BaiDuPushBindParam;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 百度推送回调类
 */
public class PushListener extends BaiduPushListener {
    /**
     * Bound to the main Looper, so posted work runs on the UI thread whichever thread the SDK
     * calls from.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onBind(Context context, int i, BaiDuPushBindParam.Builder builder) {
        handler.post(() -> bindPush(i, builder, context));
    }

    private static void bindPush(int code, BaiDuPushBindParam.Builder builder, Context context) {
        // Only code 0 is treated as success; any other value, negative ones included, is just
        // traced as a bind_sdk_fail event with the code as text.
        if (code == 0) {
            builder.setAppVersion(ApkUtils.getVersionName())
                    .setBadgeClass(MainFastActivity.class.getName())
                    .setAppName("aiqicha")
                    .setCuId(DeviceId.getCUID(SystemManager.getContext()));
            // The completed parameters are stored before savePushId is called.
            BdPushUtils.saveBindParam(context, GsonHelper.toJson(builder.build()));
            BaiduPushRequest baiduPushRequest = new BaiduPushRequest(context);
            baiduPushRequest.savePushId();
        } else {
            HashMap<Object, Object> map = new HashMap<>();
            map.put("code", code);
            UBCTrackUtils.traceClick("push", "bind_sdk_fail", "code", String.valueOf(code));
        }

    }

    @Override
    public void onCLick(Context context, String title, String desc, String customContent) {
        handler.post(() -> clickPush(customContent));
    }

    private static void clickPush(String text) {

        try {
            // Set before parsing, so the push start source is recorded even when customContent is
            // not valid JSON.
            UBCUtils.START_SOURCE = UBCUtils.START_SOURCE_PUSH;
            UBCUtils.sendPush();
            // Null or non-object text throws here and is caught below, which skips the click trace
            // and the log; a missing or non-object extData gives null to traceClick.
            JSONObject jsonObject = new JSONObject(text);
            UBCTrackUtils.traceClick("home", "push", jsonObject.optJSONObject("extData"), null);
            LogUtil.d(text);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
