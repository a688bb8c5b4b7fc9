package com.baidu.newbridge.company.community.reqeust.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CommunityDeleteParam implements KeepAttr {
    public InnerParam param;
}
