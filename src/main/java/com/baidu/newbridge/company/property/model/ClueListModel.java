package com.baidu.newbridge.company.property.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 财产线索的一页；isTradeAuth 为空或 "true" 时有权限查看
 */
public class ClueListModel implements IPageModel<ClueItemModel>, KeepAttr {
    private int total;
    private String isTradeAuth;
    private int page;
    private List<ClueItemModel> list;

    public int getTotal() {
        return total;
    }

    public String isTradeAuth() {
        return isTradeAuth;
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
    public List<ClueItemModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return false;
    }
}
