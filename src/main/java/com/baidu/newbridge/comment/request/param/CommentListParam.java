package com.baidu.newbridge.comment.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CommentListParam implements KeepAttr {
    public String page;
    public String size;
    public String type;
}
