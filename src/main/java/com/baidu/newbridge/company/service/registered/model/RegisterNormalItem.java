package com.baidu.newbridge.company.service.registered.model;

import com.baidu.newbridge.utils.KeepAttr;

public class RegisterNormalItem implements KeepAttr {
    private String startDate;
    private String endDate;
    private String value;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getValue() {
        return value;
    }
}
