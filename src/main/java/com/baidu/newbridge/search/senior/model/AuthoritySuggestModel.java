package com.baidu.newbridge.search.senior.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class AuthoritySuggestModel implements KeepAttr {
    private List<String> queryList;

    public List<String> getQueryList() {
        return queryList;
    }
}
