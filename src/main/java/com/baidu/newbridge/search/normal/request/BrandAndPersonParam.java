/*
 * Request parameters holding the search key as q. buildParams copies the key from SearchKeyParam
 * and returns this object, and the builder declares the search module's companyList page.
 */
package com.baidu.newbridge.search.normal.request;

import com.baidu.newbridge.ParamBuilder;
import com.baidu.newbridge.search.normal.activity.SearchKeyParam;
import com.baidu.newbridge.utils.net.GetParams;

public class BrandAndPersonParam extends GetParams implements ParamBuilder<SearchKeyParam> {
    /**
     * 搜索关键词
     */
    private String q;

    @Override
    public Object buildParams(SearchKeyParam param) {
        q = param.getKey();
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
