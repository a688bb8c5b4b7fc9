/*
 * Holds the query parameters for a company-list search in the "search" module, with page, query,
 * sort order, filters, size and type kept as strings. createParam converts each argument with
 * String.valueOf and returns this same instance. buildParams uses it to start a first-page search
 * for the key with an empty sort order and no filters.
 */
package com.baidu.newbridge.search.normal.request;

import android.text.TextUtils;

import com.baidu.newbridge.ParamBuilder;
import com.baidu.newbridge.search.normal.activity.SearchKeyParam;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 搜索公司
 */

public class SearchCompanyParam extends GetParams implements ParamBuilder<SearchKeyParam> {
    /**
     * Starts empty and changes only through setF or a non-empty filters argument to createParam.
     */
    private String f = "";
    private String p = "1";
    private String q;
    /**
     * Has no default, so it stays null until setS is called.
     */
    private String s;
    private String o;
    private String t = "111";

    public SearchCompanyParam createParam(Object page, Object query, Object sortOrder, Object filters) {
        this.p = String.valueOf(page);
        // String.valueOf turns a null argument into the text "null", so a null query is stored as
        // "null".
        this.q = String.valueOf(query);
        this.o = String.valueOf(sortOrder);
        // Null or empty filters leave f as it was, so filters set by an earlier call remain in
        // place.
        if (filters != null && !TextUtils.isEmpty(String.valueOf(filters))) {
            this.f = String.valueOf(filters);
        }
        return this;
    }

    public String getF() {
        return f;
    }

    public String getO() {
        return o;
    }


    public String getP() {
        return p;
    }

    public String getQ() {
        return q;
    }

    public String getS() {
        return s;
    }

    public String getT() {
        return t;
    }

    public void setF(String f) {
        this.f = f;
    }

    public void setO(String o) {
        this.o = o;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setT(String t) {
        this.t = t;
    }

    @Override
    public String getSupportModule() {
        return "search";
    }

    @Override
    public String getSupportPage() {
        return "companyList";
    }

    @Override
    public Object buildParams(SearchKeyParam data) {
        return createParam(1, data.getKey(), "", null);
    }
}
