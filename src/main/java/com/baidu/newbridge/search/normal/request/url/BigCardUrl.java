package com.baidu.newbridge.search.normal.request.url;

import com.baidu.crm.okhttp.model.DoubleUrlModel;

/**
 * 搜索结果顶部的企业大名片的地址，host 由 AppRequest.createDoubleB2BUrlModel 填入。
 */
public class BigCardUrl extends DoubleUrlModel {

    public BigCardUrl() {
        path = "/search/bigCardAjax";
    }
}
