package com.baidu.newbridge.search.senior.model;

import com.baidu.newbridge.utils.KeepAttr;

public class SeniorSearchSaveTemplateModel implements KeepAttr {
    private String valText;
    private String text;

    public String getValText() {
        return valText;
    }

    public String getText() {
        return text;
    }
}
