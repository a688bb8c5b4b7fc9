package com.baidu.newbridge.comment.model;

import com.baidu.newbridge.utils.KeepAttr;

public class GetUserAgreeInfoModel implements KeepAttr {
    private int flay;

    public int getFlay() {
        return flay;
    }
}
