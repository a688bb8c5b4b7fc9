package com.baidu.newbridge.comment.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class QuestionDetailParam implements KeepAttr {
    public String nid;
}
