package com.baidu.newbridge.expert.model;

import com.baidu.newbridge.utils.KeepAttr;

public class PraiseCountModel implements KeepAttr {
    private int replyCount;
    private int updown;

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getUpdown() {
        return updown;
    }
}
