package com.baidu.newbridge.company.community.event;

import com.baidu.newbridge.utils.KeepAttr;

public class CommunityPublicEvent implements KeepAttr {
    public int popType;
    public String postId;
}
