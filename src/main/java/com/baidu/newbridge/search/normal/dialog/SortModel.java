package com.baidu.newbridge.search.normal.dialog;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 排序项：展示文字、排序值（id），是否选中，是否为默认排序
 */
public class SortModel implements KeepAttr {
    public String id;
    public String text;
    public boolean select;
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
