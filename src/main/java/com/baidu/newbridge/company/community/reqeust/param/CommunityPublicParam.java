package com.baidu.newbridge.company.community.reqeust.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CommunityPublicParam implements KeepAttr {
    public InnerParam param;

    public static class InnerParam implements KeepAttr {
        public String id;
        public int type;
    }
}
