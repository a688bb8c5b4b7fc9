package com.baidu.newbridge.boss.newboss.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class BossUnionCompanyParam implements KeepAttr {
    private String personId;
    private String dataType;
    private int p;

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setP(int p) {
        this.p = p;
    }
}
