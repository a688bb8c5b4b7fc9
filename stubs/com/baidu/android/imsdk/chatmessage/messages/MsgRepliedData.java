/*
 * Stand-in for the instant-messaging SDK; no message goes out.
 */
package com.baidu.android.imsdk.chatmessage.messages;

/**
 * The message a reply quotes.
 */
public class MsgRepliedData {
    private boolean replyMsg;
    private String replyMsgSenderNickname;
    private String displayBody;
    private int replyMsgType;
    private String replyMsgContent;

    public MsgRepliedData() {
    }

    /** The data of a reply to a message (of a type) sent by senderNickname, shown as displayBody. */
    public MsgRepliedData(String senderNickname, int type, String displayBody, String content) {
        this.replyMsg = true;
        this.replyMsgSenderNickname = senderNickname;
        this.replyMsgType = type;
        this.displayBody = displayBody;
        this.replyMsgContent = content;
    }

    public boolean isReplyMsg() {
        return replyMsg;
    }

    public String getReplyMsgSenderNickname() {
        return replyMsgSenderNickname;
    }

    public String getDisplayBody() {
        return displayBody;
    }

    public int getReplyMsgType() {
        return replyMsgType;
    }

    public String getReplyMsgContent() {
        return replyMsgContent;
    }
}
