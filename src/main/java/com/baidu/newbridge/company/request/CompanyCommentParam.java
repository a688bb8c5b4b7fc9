package com.baidu.newbridge.company.request;

import com.baidu.newbridge.utils.KeepAttr;

public class CompanyCommentParam implements KeepAttr {
    public String pid;
}
