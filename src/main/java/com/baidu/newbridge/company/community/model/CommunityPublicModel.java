package com.baidu.newbridge.company.community.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CommunityPublicModel implements KeepAttr {
    private boolean pop;
    private int popType;

    public boolean isPop() {
        return pop;
    }

    public int getPopType() {
        return popType;
    }
}
