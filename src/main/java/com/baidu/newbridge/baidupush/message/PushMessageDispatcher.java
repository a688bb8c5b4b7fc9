package com.baidu.newbridge.baidupush.message;

import android.content.Context;

import com.baidu.push.manager.BdPushManager;

import org.json.JSONObject;

/**
 * 通知点击分发：按消息类型交给推送初始化时登记的处理类（BdPushManager）
 */
public class PushMessageDispatcher {

    public static void dispatch(Context context, int msgType, long msgId, JSONObject extData) {
        BdPushManager.getInstance().openPush(context, msgType, msgId, extData);
    }
}
