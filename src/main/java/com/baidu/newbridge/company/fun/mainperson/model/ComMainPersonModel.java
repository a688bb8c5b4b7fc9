package com.baidu.newbridge.company.fun.mainperson.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.company.model.RiskLimitModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class ComMainPersonModel implements IPageModel<ComMainPersonItem>, KeepAttr {
    private List<ComTabModel> tabs;
    private List<ComMainPersonItem> list;
    private RiskLimitModel limitForward;

    public List<ComTabModel> getTabs() {
        return tabs;
    }

    public List<ComMainPersonItem> getList() {
        return list;
    }

    public RiskLimitModel getLimitForward() {
        return limitForward;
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
    public List<ComMainPersonItem> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return true;
    }
}
