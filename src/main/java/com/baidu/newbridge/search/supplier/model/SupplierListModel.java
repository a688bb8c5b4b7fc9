/*
 * Holds one page of supplier search results with its query string and paging counters, and reports
 * them through the PagedList methods. Those methods turn missing Integer counters into plain ints
 * (pageNum by its own null check, the totals through NumberUtil.getInt with fallback 0), while the
 * final getters return the boxed fields as stored, so they can be null.
 */
package com.baidu.newbridge.search.supplier.model;

import com.baidu.newbridge.NumberUtil;
import com.baidu.newbridge.PagedList;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public final class SupplierListModel implements KeepAttr, PagedList<SupplierCompanyInfoModel> {
    private Integer pageNum;
    private String queryStr;
    private List<SupplierCompanyInfoModel> resultList;
    private Integer totalNumFound;
    private Integer totalPageNum;

    @Override
    public int getAllListCount() {
        return NumberUtil.getInt(this.totalNumFound, 0);
    }

    @Override
    public int getCurrentPage() {
        // Null means no page number has been set and is read as page 0.
        Integer num = this.pageNum;
        return num != null ? num.intValue() : 0;
    }

    @Override
    public List<SupplierCompanyInfoModel> getPageDataList() {
        // Returns the stored list itself, which is null until setResultList is called.
        return this.resultList;
    }

    public final Integer getPageNum() {
        return this.pageNum;
    }

    public final String getQueryStr() {
        return this.queryStr;
    }

    public final List<SupplierCompanyInfoModel> getResultList() {
        return this.resultList;
    }

    public final Integer getTotalNumFound() {
        return this.totalNumFound;
    }

    public final Integer getTotalPageNum() {
        return this.totalPageNum;
    }

    /**
     * Reports that paging is done once the current page reaches the page total: with pageNum 3 and
     * totalPageNum 3 it is true, with pageNum 2 it is false.
     */
    @Override
    public boolean isPageLoadAll() {
        int i = NumberUtil.getInt(this.totalPageNum, 0);
        Integer num = this.pageNum;
        // A null pageNum counts as 0, so a zero page total still gives true (0 >= 0).
        return (num != null ? num.intValue() : 0) >= i;
    }

    public final void setPageNum(Integer num) {
        this.pageNum = num;
    }

    public final void setQueryStr(String str) {
        this.queryStr = str;
    }

    public final void setResultList(List<SupplierCompanyInfoModel> list) {
        this.resultList = list;
    }

    public final void setTotalNumFound(Integer num) {
        this.totalNumFound = num;
    }

    public final void setTotalPageNum(Integer num) {
        this.totalPageNum = num;
    }
}
