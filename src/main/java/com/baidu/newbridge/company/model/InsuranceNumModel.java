package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 某一年度的参保人数，reportUrl 为对应年报
 */
public class InsuranceNumModel implements KeepAttr {
    private String year;
    private String insuranceNumString;
    private String reportUrl;

    public String getYear() {
        return year;
    }

    public String getInsuranceNumString() {
        return insuranceNumString;
    }

    public String getReportUrl() {
        return reportUrl;
    }
}
