package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 企业社区的一条帖子
 */
public class CompanyCommunityModel implements KeepAttr {
    private String content;

    public String getContent() {
        return content;
    }
}
