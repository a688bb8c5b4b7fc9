package com.baidu.newbridge.company.fun.stockinfo.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class StockInfoModel implements IPageModel<StockInfoItem>, KeepAttr {
    private int page;
    private int total;
    private List<StockInfoItem> list;
    private StockInfoFacets facets;
    private List<String> tabs;

    public List<StockInfoItem> getList() {
        return list;
    }

    public StockInfoFacets getFacets() {
        return facets;
    }

    public List<String> getTabs() {
        return tabs;
    }

    @Override
    public int getCurrentPage() {
        return page;
    }

    @Override
    public int getAllListCount() {
        return total;
    }

    @Override
    public List<StockInfoItem> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return false;
    }
}
