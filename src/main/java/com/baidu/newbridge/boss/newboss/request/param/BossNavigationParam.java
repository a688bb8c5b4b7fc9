package com.baidu.newbridge.boss.newboss.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class BossNavigationParam implements KeepAttr {
    private String personId;
    private String dataType;

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
