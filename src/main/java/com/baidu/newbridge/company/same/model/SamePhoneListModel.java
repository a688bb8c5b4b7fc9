package com.baidu.newbridge.company.same.model;

import com.baidu.newbridge.utils.KeepAttr;

public class SamePhoneListModel implements KeepAttr {
    private int total;
    private String pageCount;

    public int getTotal() {
        return total;
    }

    public String getPageCount() {
        return pageCount;
    }
}
