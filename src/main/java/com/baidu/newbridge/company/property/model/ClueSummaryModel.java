package com.baidu.newbridge.company.property.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ClueSummaryModel implements KeepAttr {
    private Integer allNum;
    private Float allAmount;
    private ClueBasicInfoModel basicInfo;

    public Integer getAllNum() {
        return allNum;
    }

    public Float getAllAmount() {
        return allAmount;
    }

    public ClueBasicInfoModel getBasicInfo() {
        return basicInfo;
    }
}
