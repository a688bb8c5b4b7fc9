package com.baidu.newbridge.newcompany.model;

import com.baidu.newbridge.utils.KeepAttr;

public class NewCompHistoryModel implements KeepAttr {
    private String text;
    private String label;
    private String firstValue;

    public String getText() {
        return text;
    }

    public String getLabel() {
        return label;
    }

    public String getFirstValue() {
        return firstValue;
    }
}
