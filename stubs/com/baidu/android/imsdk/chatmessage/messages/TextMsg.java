/*
 * Stand-in for the instant-messaging SDK; no message goes out.
 */
package com.baidu.android.imsdk.chatmessage.messages;

/**
 * A text message, possibly a reply to another message.
 */
public class TextMsg extends ChatMsg {
    private String text;
    private MsgRepliedData replyMsgData;

    public String getText() {
        return text;
    }

    public MsgRepliedData getReplyMsgData() {
        return replyMsgData;
    }

    @Override
    public boolean isReSend() {
        return false;
    }

    @Override
    public String getRecommendDescription() {
        return text;
    }

    @Override
    public boolean parseJsonString() {
        return false;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setReplyMsgData(MsgRepliedData replyMsgData) {
        this.replyMsgData = replyMsgData;
    }
}
