package com.baidu.newbridge.search.normal.activity;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 搜索页的跳转参数：搜索词（路由按字段名从跳转参数里填入，需无参构造）
 */
public class SearchKeyParam implements KeepAttr {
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
