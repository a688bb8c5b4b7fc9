package com.baidu.newbridge.search.senior.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class SeniorTechEntModel implements KeepAttr {
    private String hasBoolFilter;
    private List<Object> value;

    public void setHasBoolFilter(String hasBoolFilter) {
        this.hasBoolFilter = hasBoolFilter;
    }

    public void setValue(List<Object> value) {
        this.value = value;
    }
}
