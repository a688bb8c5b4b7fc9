/*
 * Stand-in for the instant-messaging SDK; no message goes out.
 */
package com.baidu.android.imsdk.chatmessage;

/**
 * A conversation with one contact: its last message and unread count.
 */
public class ChatSession {
    private long contacterId;
    private String lastMsg;
    private long lastMsgTime;
    private long newMsgSum;
    private String name;
    private String iconUrl;

    public long getContacterId() {
        return contacterId;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public long getLastMsgTime() {
        return lastMsgTime;
    }

    public long getNewMsgSum() {
        return newMsgSum;
    }

    public void setContacterId(long contacterId) {
        this.contacterId = contacterId;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    /**
     * Milliseconds since the epoch.
     */
    public void setLastMsgTime(long lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public void setNewMsgSum(long newMsgSum) {
        this.newMsgSum = newMsgSum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
