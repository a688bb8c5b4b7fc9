package com.baidu.newbridge.search.hotlist.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class CompanyHotListModel implements IPageModel<CompanyHotListItemModel>, KeepAttr {
    private List<CompanyHotListItemModel> list;
    private List<TradeModel> facets;
    /**
     * The trade value the list was filtered by, empty for the overall list.
     */
    private String value;

    public List<TradeModel> getFacets() {
        return facets;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public int getAllListCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public List<CompanyHotListItemModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return true;
    }
}
