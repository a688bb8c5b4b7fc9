package com.baidu.newbridge.comment.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class QuestionCommentListParam implements KeepAttr {
    public String nid;
}
