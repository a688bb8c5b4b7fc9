package com.baidu.newbridge.boss.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class BossRiskFocusParam implements KeepAttr {
    private String personId;

    public void setPersonId(String personId) {
        this.personId = personId;
    }
}
