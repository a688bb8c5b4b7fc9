package com.baidu.newbridge.company.community.reqeust.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CommunityRightsParam implements KeepAttr {
    public String param;

    public static class InnerParam implements KeepAttr {
    }
}
