package com.baidu.newbridge.search.normal.model.brandproject;

import com.baidu.newbridge.utils.KeepAttr;

public class BrandProjectListModel implements KeepAttr {
    private BrandProjectConditionModel aggs;
    private String total;

    public BrandProjectConditionModel getAggs() {
        return aggs;
    }

    public String getTotal() {
        return total;
    }
}
