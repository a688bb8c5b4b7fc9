package com.baidu.newbridge.order.model;

import com.baidu.newbridge.utils.KeepAttr;

public class OrderFilterModel implements KeepAttr {
    private String facets;

    public String getFacets() {
        return facets;
    }
}
