package com.baidu.newbridge.company.community.reqeust.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CommunityListParam implements KeepAttr {
    public String page;
    public String pid;
    public String size;
}
