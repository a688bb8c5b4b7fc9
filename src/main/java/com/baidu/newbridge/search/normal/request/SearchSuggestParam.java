/*
 * Holds a search query together with two more string values; create sets the query and returns the
 * same object, so calls can be chained.
 */
package com.baidu.newbridge.search.normal.request;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 搜索参数
 */

public class SearchSuggestParam implements KeepAttr {

    private String q, isHkFilter;
    /**
     * Defaults to "0" unless setT replaces it.
     */
    private String t = "0";

    public SearchSuggestParam create(String q) {
        this.q = q;
        return this;
    }

    public String getQ() {
        return q;
    }

    public String getT() {
        return t;
    }

    public String isHkFilter() {
        return isHkFilter;
    }

    public void setHkFilter(String isHkFilter) {
        this.isHkFilter = isHkFilter;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public void setT(String t) {
        this.t = t;
    }
}
