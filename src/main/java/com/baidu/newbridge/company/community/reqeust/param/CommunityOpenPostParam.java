package com.baidu.newbridge.company.community.reqeust.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CommunityOpenPostParam implements KeepAttr {
    public InnerParam param = new InnerParam();

    public static class InnerParam implements KeepAttr {
        public String postid;
        public int status;
    }
}
