/*
 * Stand-in for the instant-messaging SDK; no message goes out.
 */
package com.baidu.android.imsdk.chatmessage.messages;

/**
 * An image message: its URLs and size in pixels.
 */
public class ImageMsg extends ChatMsg {
    private String remoteUrl;
    private String localUrl;
    private String thumbUrl;
    private int width;
    private int height;

    public ImageMsg() {
    }

    /** An image sent from a local file. */
    public ImageMsg(String localUrl) {
        this.localUrl = localUrl;
        this.thumbUrl = localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean isReSend() {
        return false;
    }

    @Override
    public String getRecommendDescription() {
        return "[图片]";
    }

    @Override
    public boolean parseJsonString() {
        return false;
    }
}
