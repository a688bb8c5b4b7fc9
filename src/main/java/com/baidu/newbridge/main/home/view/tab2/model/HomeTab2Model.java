package com.baidu.newbridge.main.home.view.tab2.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 首页监控动态分页数据 /apps/getHomeMonitorDataAjax
 */
public class HomeTab2Model implements IPageModel<HomeTab2ItemModel>, KeepAttr {

    private int page;

    private int total;

    private boolean hasMore;

    private List<HomeTab2ItemModel> list;

    @Override
    public int getCurrentPage() {
        return page;
    }

    @Override
    public int getAllListCount() {
        return total;
    }

    @Override
    public List<HomeTab2ItemModel> getPageDataList() {
        return list;
    }

    /**
     * 服务端告知没有更多数据时为已全部加载
     */
    @Override
    public boolean isPageLoadAll() {
        return !hasMore;
    }
}
