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
}
