package com.baidu.newbridge.newcompany.model;

import com.baidu.newbridge.utils.KeepAttr;

public class OrderModel implements KeepAttr {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
