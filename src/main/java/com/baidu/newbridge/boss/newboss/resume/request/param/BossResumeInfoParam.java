package com.baidu.newbridge.boss.newboss.resume.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class BossResumeInfoParam implements KeepAttr {
    private String personId;

    public void setPersonId(String personId) {
        this.personId = personId;
    }
}
