package com.baidu.newbridge.search.normal.model.brand;

import com.baidu.newbridge.utils.KeepAttr;

public class MarkCategoryModel implements KeepAttr {
    private String label;
    private String value;
    private boolean popSelect;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setPopSelect(boolean popSelect) {
        this.popSelect = popSelect;
    }
}
