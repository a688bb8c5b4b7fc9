package com.baidu.newbridge.boss.newboss.resume.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * f 为筛选与排序条件的 JSON
 */
public class BossResumeListParam implements KeepAttr {
    private String personId;
    private String f;
    private int p;

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setF(String f) {
        this.f = f;
    }

    public void setP(int p) {
        this.p = p;
    }
}
