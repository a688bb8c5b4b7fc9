package com.baidu.newbridge.company.service.registered.model;

import com.baidu.newbridge.utils.KeepAttr;

public class RegisterInsuranceInfo implements KeepAttr {
    private String insuranceNum;
    private String year;
    private String reportUrl;

    public String getInsuranceNum() {
        return insuranceNum;
    }

    public String getYear() {
        return year;
    }

    public String getReportUrl() {
        return reportUrl;
    }
}
