package com.baidu.newbridge.search.normal.request.url;

import com.baidu.crm.okhttp.model.DoubleUrlModel;

/**
 * 公司列表（搜索结果）的地址，host 由 AppRequest.createDoubleB2BUrlModel 填入。
 */
public class CompanyListUrl extends DoubleUrlModel {

    public CompanyListUrl() {
        path = "/search/companyListAjax";
    }
}
