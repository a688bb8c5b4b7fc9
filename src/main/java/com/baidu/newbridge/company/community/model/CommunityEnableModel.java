package com.baidu.newbridge.company.community.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CommunityEnableModel implements KeepAttr {
    private int status;

    public int getStatus() {
        return status;
    }
}
