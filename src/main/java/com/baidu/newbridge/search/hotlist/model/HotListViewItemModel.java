package com.baidu.newbridge.search.hotlist.model;

import com.baidu.newbridge.utils.KeepAttr;

public class HotListViewItemModel implements KeepAttr {
    private boolean company;
    private String id;
    private String name;
    private String tag;

    public boolean isCompany() {
        return company;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }
}
