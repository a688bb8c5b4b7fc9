package com.baidu.newbridge.company.community.reqeust.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CommunityHeadParam implements KeepAttr {
    public String pid;
}
