package com.baidu.newbridge.company.aibot.websocket.model;

import com.baidu.newbridge.utils.KeepAttr;

public class WSOptionsV2Model implements KeepAttr {
    private String iconUrl;
    private String text;
    private String type;
    private String copywriter;
    private boolean reply;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public String getCopywriter() {
        return copywriter;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }
}
