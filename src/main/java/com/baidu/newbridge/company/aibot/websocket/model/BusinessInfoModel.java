package com.baidu.newbridge.company.aibot.websocket.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 商机列表的一条
 */
public class BusinessInfoModel implements KeepAttr {
    private String title;
    private String companyName;
    private String phone;
    private String mobilePhone;
    private long opportunityId;
    private int unlockStatus;

    public String getTitle() {
        return title;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public long getOpportunityId() {
        return opportunityId;
    }

    public int getUnlockStatus() {
        return unlockStatus;
    }
}
