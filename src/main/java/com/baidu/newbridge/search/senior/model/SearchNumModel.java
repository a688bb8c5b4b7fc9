package com.baidu.newbridge.search.senior.model;

import com.baidu.newbridge.utils.KeepAttr;

public class SearchNumModel implements KeepAttr {
    private String count;

    public String getCount() {
        return count;
    }
}
