/*
 * Has the same shape as BrandAndPersonParam: buildParams stores the SearchKeyParam key in q and
 * returns itself, and the support getters name the search module and the companyList page. A null
 * param throws.
 */
package com.baidu.newbridge.search.normal.request;

import com.baidu.newbridge.ParamBuilder;
import com.baidu.newbridge.search.normal.activity.SearchKeyParam;
import com.baidu.newbridge.utils.net.GetParams;

public class CompanyBigCardParam extends GetParams implements ParamBuilder<SearchKeyParam> {

    /**
     * 查询关键词
     */
    private String q;

    @Override
    public Object buildParams(SearchKeyParam param) {
        this.q = param.getKey();
        return this;
    }

    @Override
    public String getSupportModule() {
        return "search";
    }

    @Override
    public String getSupportPage() {
        return "companyList";
    }
}
