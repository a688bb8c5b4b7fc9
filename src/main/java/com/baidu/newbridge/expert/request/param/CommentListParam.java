package com.baidu.newbridge.expert.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CommentListParam implements KeepAttr {
    public String objid;
    public String page;
    public String type;
}
