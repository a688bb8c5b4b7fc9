package com.baidu.newbridge.company.fun.mainperson.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ComTabModel implements KeepAttr {
    private String type;
    private String name;
    private int count;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
