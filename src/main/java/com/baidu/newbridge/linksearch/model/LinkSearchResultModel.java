package com.baidu.newbridge.linksearch.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 链路检索结果的一页
 */
public class LinkSearchResultModel implements IPageModel<LinkSearchItemModel>, KeepAttr {

    private int pageNum;

    private int totalPageNum;

    private int totalNumFound;

    private List<LinkSearchItemModel> resultList;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public int getTotalNumFound() {
        return totalNumFound;
    }

    public List<LinkSearchItemModel> getResultList() {
        return resultList;
    }

    public void setResultList(List<LinkSearchItemModel> resultList) {
        this.resultList = resultList;
    }

    @Override
    public int getCurrentPage() {
        return pageNum;
    }

    @Override
    public int getAllListCount() {
        return totalNumFound;
    }

    @Override
    public List<LinkSearchItemModel> getPageDataList() {
        return resultList;
    }

    @Override
    public boolean isPageLoadAll() {
        return pageNum >= totalPageNum;
    }
}
