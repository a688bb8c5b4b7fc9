/*
 * Keeps the push binding's push id, channel id and agent package both in static fields and in
 * preferences, so the values survive a process restart. saveBindInfo writes both copies. Each
 * getter returns the in-memory value, and when that is null or empty it reloads the value from
 * preferences; if nothing was ever saved, the result is an empty string. cancelNotifications
 * clears every notification the app is currently showing.
 */
package com.baidu.newbridge.baidupush;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.crm.utils.app.PreferencesUtil;

/**
 * 百度推送本地数据操作类
 */
public class BaiduPush {

    private static String pushId;
    private static String channelId;
    private static String agentPackage;

    /**
     * 绑定成功后保存推送 id、通道 id 和代理包名
     */
    public static void saveBindInfo(String pushId, String channelId, String agentPackage) {
        BaiduPush.pushId = pushId;
        BaiduPush.channelId = channelId;
        BaiduPush.agentPackage = agentPackage;
        PreferencesUtil.putString("baidu-pushId", pushId);
        // getChannelId reads the value back with this exact key string, so the two strings must
        // change together.
        PreferencesUtil.putString("baidu-channalId", channelId);
        PreferencesUtil.putString("baidu-agentPackage", agentPackage);
    }

    public static String getPushId() {

        if (TextUtils.isEmpty(pushId)) {
            pushId = PreferencesUtil.getString("baidu-pushId", "");
        }
        return pushId;
    }

    public static String getChannelId() {
        if (TextUtils.isEmpty(channelId)) {
            channelId = PreferencesUtil.getString("baidu-channalId", "");
        }
        return channelId;
    }

    public static String getAgentPackage() {
        if (TextUtils.isEmpty(agentPackage)) {
            agentPackage = PreferencesUtil.getString("baidu-agentPackage", "");
        }
        return agentPackage;
    }


    /**
     * 清除已显示的通知
     */
    public static void cancelNotifications(Context context) {
        try {
            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancelAll();
            }
        } catch (Exception e) {
            // Any failure is only logged, so callers never see an exception from this method.
            e.printStackTrace();
        }

    }
}
