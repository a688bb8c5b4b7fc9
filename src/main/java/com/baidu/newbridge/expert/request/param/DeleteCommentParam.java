package com.baidu.newbridge.expert.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class DeleteCommentParam implements KeepAttr {
    public String objid;
    public String replyId;
    public String type;
}
