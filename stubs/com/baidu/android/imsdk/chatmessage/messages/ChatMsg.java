/*
 * Stand-in for the instant-messaging SDK; no message goes out.
 */
package com.baidu.android.imsdk.chatmessage.messages;

/**
 * A chat message as the IM SDK delivers it.
 */
public abstract class ChatMsg {
    private long msgId;
    private long msgTime;
    private int status;
    private String senderUid;
    private String contacterId;
    private String msgContent;
    private boolean isClicked;

    public abstract boolean isReSend();

    public abstract String getRecommendDescription();

    public abstract boolean parseJsonString();

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    /**
     * Seconds since the epoch.
     */
    public long getMsgTime() {
        return msgTime;
    }

    public int getStatus() {
        return status;
    }

    public String getSenderUid() {
        return senderUid;
    }

    public String getContacterId() {
        return contacterId;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setIsClicked(boolean isClicked) {
        this.isClicked = isClicked;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setSenderUid(String senderUid) {
        this.senderUid = senderUid;
    }

    public void setContacterId(String contacterId) {
        this.contacterId = contacterId;
    }
}
