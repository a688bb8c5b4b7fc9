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

    /** The data of a reply to a message sent by senderNickname, shown as displayBody. */
    public MsgRepliedData(String senderNickname, String displayBody) {
        this.replyMsg = true;
        this.replyMsgSenderNickname = senderNickname;
        this.displayBody = displayBody;
        this.replyMsgContent = displayBody;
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
