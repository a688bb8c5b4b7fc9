/*
 * Holds the query parameters for a person-list search in the "search" module, with query, page,
 * type, filters and page size all kept as strings. buildParams fills this instance from a
 * SearchKeyParam for a first-page search and returns it as the request parameter object.
 */
package com.baidu.newbridge.search.normal.request;

import com.baidu.newbridge.ParamBuilder;
import com.baidu.newbridge.search.normal.activity.SearchKeyParam;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 搜索公司-boss
 */

public class SearchBossParam extends GetParams implements ParamBuilder<SearchKeyParam> {
    private String filters;
    private String page;
    private String q;
    /**
     * Page size defaults to "10" and changes only through setS.
     */
    private String s = "10";
    private String type;

    public String getFilters() {
        return filters;
    }

    public String getPage() {
        return page;
    }

    public String getQ() {
        return q;
    }

    public String getS() {
        return s;
    }

    public String getType() {
        return type;
    }

    public void setData(int page, String type, String query, String filters) {
        this.q = query;
        // The int page is stored as text, so page 3 becomes "3".
        this.page = String.valueOf(page);
        this.type = type;
        this.filters = filters;
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public void setPage(int page) {
        this.page = String.valueOf(page);
    }

    public void setQ(String q) {
        this.q = q;
    }

    public void setS(int pageSize) {
        this.s = String.valueOf(pageSize);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getSupportModule() {
        return "search";
    }

    @Override
    public String getSupportPage() {
        return "personList";
    }

    @Override
    public Object buildParams(SearchKeyParam data) {
        // Resets page to 1, type to "1" and filters to null, overwriting earlier values, while the
        // page size s is left unchanged.
        setData(1, "1", data.getKey(), null);
        return this;
    }
}
