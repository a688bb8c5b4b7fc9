package com.baidu.newbridge.company.aibot.websocket.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 回答下方的跳转链接
 */
public class BusinessJumpModel implements KeepAttr {
    private String text;
    private String url;
    private String rcvName;

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getRcvName() {
        return rcvName;
    }
}
