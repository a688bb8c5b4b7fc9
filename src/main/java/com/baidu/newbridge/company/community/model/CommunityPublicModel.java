package com.baidu.newbridge.company.community.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CommunityPublicModel implements KeepAttr {
    private boolean pop;
    private String popType;

    public boolean isPop() {
        return pop;
    }

    public String getPopType() {
        return popType;
    }
}
