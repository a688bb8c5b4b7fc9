package com.baidu.newbridge.search.risk.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class RiskScanListModel implements IPageModel<RiskScanListItemModel>, KeepAttr {
    private List<RiskScanListItemModel> list;
    private int total;

    public int getTotal() {
        return total;
    }

    @Override
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public int getAllListCount() {
        return total;
    }

    @Override
    public List<RiskScanListItemModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return false;
    }

}
