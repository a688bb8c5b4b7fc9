package com.baidu.newbridge.company.fun.stockinfo.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class StockInfoModel implements KeepAttr {
    private List<StockInfoItem> list;
    private String facets;
    private List<String> tabs;

    public List<StockInfoItem> getList() {
        return list;
    }

    public String getFacets() {
        return facets;
    }

    public List<String> getTabs() {
        return tabs;
    }
}
