package com.baidu.newbridge.search.senior.request;

import android.text.TextUtils;

import com.baidu.newbridge.utils.net.GetParams;

/**
 * 高级搜索（/search/advanceSearchAjax）的请求参数：页码、关键词、排序和条件。
 */
public class SeniorSearchParam extends GetParams {
    private String p = "1";
    private String q;
    private String o;
    private String f = "";

    /**
     * 条件为空时保留原来的 f。
     */
    public SeniorSearchParam createParam(Object page, Object query, Object sortOrder, Object filters) {
        this.p = String.valueOf(page);
        this.q = String.valueOf(query);
        this.o = String.valueOf(sortOrder);
        if (filters != null && !TextUtils.isEmpty(String.valueOf(filters))) {
            this.f = String.valueOf(filters);
        }
        return this;
    }
}
