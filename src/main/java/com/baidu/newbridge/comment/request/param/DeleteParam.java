package com.baidu.newbridge.comment.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class DeleteParam implements KeepAttr {
    public String nid;
    public String replyId;
}
