package com.baidu.newbridge.comment.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class ReplayCommentParam implements KeepAttr {
    private String nid;
    private String content;
    private String replyUserId;
    private String parentId;
    private String imageInfo;
    private String isAnonymous;

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setImageInfo(String imageInfo) {
        this.imageInfo = imageInfo;
    }

    public void setIsAnonymous(String isAnonymous) {
        this.isAnonymous = isAnonymous;
    }
}
