package com.baidu.newbridge.comment.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CommentDetailParam implements KeepAttr {
    private String nid;
    private String page;
    private String parentId;

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
