package com.baidu.newbridge.company.community.reqeust.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CommunityDeleteParam implements KeepAttr {
    public InnerParam param = new InnerParam();

    public static class InnerParam implements KeepAttr {
        public String postid;
        public int authType;
        public String reason;
        public String pid;
        public String publishPostUserId;
    }
}
