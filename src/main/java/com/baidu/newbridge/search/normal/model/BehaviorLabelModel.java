package com.baidu.newbridge.search.normal.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BehaviorLabelModel implements KeepAttr {
    private String value;
    private String color;

    public String getValue() {
        return value;
    }

    public String getColor() {
        return color;
    }
}
