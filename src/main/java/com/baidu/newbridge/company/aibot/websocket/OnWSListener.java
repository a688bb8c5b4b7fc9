package com.baidu.newbridge.company.aibot.websocket;

import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;

import org.json.JSONObject;

/**
 * web socket 监听
 */
public interface OnWSListener {
    //重连
    void onReConnect();

    //连接失败
    void onConnectFail(String msg, boolean showTip);

    //连接关闭
    void onConnectClose();

    //错误消息
    void onMessageFail(int errorCode, String msg, JSONObject data);

    //消息返回
    void onMessage(WSResultData wsResultData);
}
