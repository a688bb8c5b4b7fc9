package com.baidu.newbridge.comment.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CommentNameItemModel implements KeepAttr {
    private String relationName;
    private String relationPid;

    public String getRelationName() {
        return relationName;
    }

    public String getRelationPid() {
        return relationPid;
    }
}
