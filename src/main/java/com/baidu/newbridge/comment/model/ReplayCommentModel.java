package com.baidu.newbridge.comment.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ReplayCommentModel implements KeepAttr {
    private String content;
    private String avatar;
    private String replayId;
    private String userId;
    private String threadId;
    private String uname;

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getReplayId() {
        return replayId;
    }

    public String getUserId() {
        return userId;
    }

    public String getThreadId() {
        return threadId;
    }

    public String getUname() {
        return uname;
    }
}
