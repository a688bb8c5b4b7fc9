package com.baidu.newbridge.boss.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class BeforeManagerParam implements KeepAttr {
    private String page;
    private String personId;

    public void setPage(String page) {
        this.page = page;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }
}
