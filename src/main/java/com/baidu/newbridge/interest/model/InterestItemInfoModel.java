package com.baidu.newbridge.interest.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 企业对外的联系方式与简介
 */
public class InterestItemInfoModel implements KeepAttr {
    private String phone;
    private String email;
    private String website;
    private String address;
    private String introduce;

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getAddress() {
        return address;
    }

    public String getIntroduce() {
        return introduce;
    }
}
