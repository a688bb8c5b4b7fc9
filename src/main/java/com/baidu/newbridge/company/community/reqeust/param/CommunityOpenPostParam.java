package com.baidu.newbridge.company.community.reqeust.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CommunityOpenPostParam implements KeepAttr {
    public String param;
}
