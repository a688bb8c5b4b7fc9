package com.baidu.newbridge.company.aibot.websocket.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 长连接消息外层：data 为消息体
 */
public class WSResultModel implements KeepAttr {
    private WSResultData data;

    public WSResultData getData() {
        return data;
    }
}
