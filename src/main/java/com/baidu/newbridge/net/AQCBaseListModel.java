package com.baidu.newbridge.net;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 分页列表数据：list 为当前页数据，page 为当前页码，size 为每页条数，total 为总条数，pageCount 为总页数。
 * loadAll 由调用方设置，或由 calculateLoadAll 按页码计算。
 */
public class AQCBaseListModel<T> implements IPageModel<T>, KeepAttr {

    private List<T> list;

    private int page;

    private int size;

    private int total;

    private int pageCount;

    private boolean loadAll;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public boolean isLoadAll() {
        return loadAll;
    }

    public void setLoadAll(boolean loadAll) {
        this.loadAll = loadAll;
    }

    /**
     * 当前页已是最后一页（page >= pageCount）时视为全部加载
     */
    public void calculateLoadAll() {
        setLoadAll(page >= pageCount);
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
    public List<T> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return loadAll;
    }
}
