package com.baidu.newbridge.search.model;

import com.baidu.newbridge.utils.KeepAttr;

public class AutoTextItem implements KeepAttr {
    private String content;
    private boolean checked;

    public String getContent() {
        return content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
