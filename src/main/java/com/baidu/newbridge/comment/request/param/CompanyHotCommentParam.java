package com.baidu.newbridge.comment.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CompanyHotCommentParam implements KeepAttr {
    public String page;
    public String pid;
    public String size;
}
