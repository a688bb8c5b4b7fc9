package com.baidu.newbridge.company.community.event;

import com.baidu.newbridge.utils.KeepAttr;

public class CommunityPublicEvent implements KeepAttr {
    public String popType;
    public String postId;
}
