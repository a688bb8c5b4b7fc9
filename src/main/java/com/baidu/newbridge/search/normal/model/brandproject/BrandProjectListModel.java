package com.baidu.newbridge.search.normal.model.brandproject;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class BrandProjectListModel implements IPageModel<BrandProjectItemModel>, KeepAttr {
    private List<BrandProjectItemModel> list;
    private String total;
    private BrandProjectConditionModel aggs;

    public String getTotal() {
        return total;
    }

    public BrandProjectConditionModel getAggs() {
        return aggs;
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
    public List<BrandProjectItemModel> getPageDataList() {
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
