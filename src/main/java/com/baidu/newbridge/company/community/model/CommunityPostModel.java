package com.baidu.newbridge.company.community.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CommunityPostModel implements KeepAttr {
    private String postId;

    public String getPostId() {
        return postId;
    }
}
