package com.baidu.newbridge.comment.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class PraiseParam implements KeepAttr {
    private String nid;
    private String parentId;
    private String undoType;
    private String replyUserId;

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setUndoType(String undoType) {
        this.undoType = undoType;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }
}
