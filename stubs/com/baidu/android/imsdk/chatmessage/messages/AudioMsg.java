/*
 * Stand-in for the instant-messaging SDK; no message goes out.
 */
package com.baidu.android.imsdk.chatmessage.messages;

/**
 * A voice message and its length in seconds.
 */
public class AudioMsg extends ChatMsg {
    private int duration;

    public int getDuration() {
        return duration;
    }

    @Override
    public boolean isReSend() {
        return false;
    }

    @Override
    public String getRecommendDescription() {
        return "[语音]";
    }

    @Override
    public boolean parseJsonString() {
        return false;
    }
}
