package com.baidu.newbridge.expert.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CommentDetailParam implements KeepAttr {
    public String objid;
    public String page;
    public String parentId;
    public String type;
}
