package com.baidu.newbridge.main.mine.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 赠送会员的分享短链
 */
public class RQCodeModel implements KeepAttr {
    private String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }
}
