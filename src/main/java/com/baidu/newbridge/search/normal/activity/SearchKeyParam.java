package com.baidu.newbridge.search.normal.activity;

import com.baidu.barouter.interfaces.BAParams;
import com.baidu.newbridge.utils.KeepAttr;
import com.google.gson.annotations.SerializedName;

/**
 * 搜索页的跳转参数：搜索词（路由按字段名从跳转参数里填入，需无参构造）；
 * 高级搜索只选条件时搜索词为空，故非必传
 */
public class SearchKeyParam implements KeepAttr {
    @BAParams(necessary = false)
    @SerializedName("searchKey")
    private String key;

    public SearchKeyParam() {
    }

    public SearchKeyParam(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
