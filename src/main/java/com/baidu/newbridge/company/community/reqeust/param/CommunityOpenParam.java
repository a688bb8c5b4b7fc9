package com.baidu.newbridge.company.community.reqeust.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CommunityOpenParam implements KeepAttr {
    public InnerParam param = new InnerParam();

    public static class InnerParam implements KeepAttr {
        public String pid;
        public int status;
    }
}
