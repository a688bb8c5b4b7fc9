package com.baidu.newbridge.search.senior.model;

import com.baidu.newbridge.utils.KeepAttr;

public class SeniorSearchSaveTemplateModel implements KeepAttr {
    // 条件名，如“成立年限”
    private String valText;
    // 选中项的名字
    private String text;
    // 条件 key 和选中项的值，用模版时按它们找回选项
    private String key;
    private String value;

    public String getValText() {
        return valText;
    }

    public String getText() {
        return text;
    }

    public void setValText(String valText) {
        this.valText = valText;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
