package com.baidu.newbridge.company.community.reqeust.param;

import com.baidu.newbridge.utils.KeepAttr;

public class ClaimSuccessJieSuoParam implements KeepAttr {
    public InnerParam param;

    public static class InnerParam implements KeepAttr {
        public String certEntry;
    }
}
