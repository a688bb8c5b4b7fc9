package com.baidu.newbridge.search.senior.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class AuthoritySuggestModel implements KeepAttr {
    private List<QueryListModel> queryList;

    public List<QueryListModel> getQueryList() {
        return queryList;
    }

    public static class QueryListModel implements KeepAttr {
        // 登记机关名称
        public String authority;
    }
}
