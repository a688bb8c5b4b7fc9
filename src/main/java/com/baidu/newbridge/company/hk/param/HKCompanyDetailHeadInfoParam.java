package com.baidu.newbridge.company.hk.param;

import com.baidu.newbridge.utils.KeepAttr;

public class HKCompanyDetailHeadInfoParam implements KeepAttr {
    private String hkid;

    public void setHkid(String hkid) {
        this.hkid = hkid;
    }
}
