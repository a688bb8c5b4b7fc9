package com.baidu.newbridge.net;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 分页信息放在 page 对象中的列表数据
 */
public class AQCBaseListPageModel<T> implements IPageModel<T>, KeepAttr {

    private List<T> list;

    private AQCPageModel page;

    private boolean loadAll;

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setPage(AQCPageModel page) {
        this.page = page;
    }

    public void setLoadAll(boolean loadAll) {
        this.loadAll = loadAll;
    }

    /**
     * 页码不在 page 对象中，返回 0（列表不重置页码）
     */
    @Override
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public int getAllListCount() {
        return page == null ? 0 : page.getTotal();
    }

    @Override
    public List<T> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return loadAll;
    }
}
