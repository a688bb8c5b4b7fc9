package com.baidu.newbridge.boss.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BossPartnerAbstractModel implements KeepAttr {
    private String total;
    private String collaborationNum;

    public String getTotal() {
        return total;
    }

    public String getCollaborationNum() {
        return collaborationNum;
    }
}
