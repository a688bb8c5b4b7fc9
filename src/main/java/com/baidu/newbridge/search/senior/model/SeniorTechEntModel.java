package com.baidu.newbridge.search.senior.model;

import com.baidu.newbridge.utils.KeepAttr;

public class SeniorTechEntModel implements KeepAttr {
    private String hasBoolFilter;
    private String value;

    public void setHasBoolFilter(String hasBoolFilter) {
        this.hasBoolFilter = hasBoolFilter;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
