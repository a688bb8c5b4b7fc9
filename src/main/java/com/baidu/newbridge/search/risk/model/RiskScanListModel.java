package com.baidu.newbridge.search.risk.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class RiskScanListModel implements IPageModel<RiskScanListItemModel>, KeepAttr {
    private List<RiskScanListItemModel> list;
    private String total;

    public String getTotal() {
        return total;
    }

    @Override
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public int getAllListCount() {
        return toInt(total);
    }

    @Override
    public List<RiskScanListItemModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return false;
    }

    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
