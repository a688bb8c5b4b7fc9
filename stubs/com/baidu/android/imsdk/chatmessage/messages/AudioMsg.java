/*
 * Stand-in for the instant-messaging SDK; no message goes out.
 */
package com.baidu.android.imsdk.chatmessage.messages;

/**
 * A voice message and its length in seconds.
 */
public class AudioMsg extends ChatMsg {
    private int duration;
    private String localUrl;

    public AudioMsg() {
    }

    /** A voice message recorded to a local file, duration in seconds. */
    public AudioMsg(String localUrl, int duration) {
        this.localUrl = localUrl;
        this.duration = duration;
    }

    public String getLocalUrl() {
        return localUrl;
    }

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
