package com.baidu.newbridge.company.community.reqeust.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CommunityRightsParam implements KeepAttr {
    public InnerParam param;

    public static class InnerParam implements KeepAttr {
        public String publishUserId;
        public String pid;
        public int authType;
    }
}
