package com.baidu.newbridge.search.normal.model;

import com.baidu.newbridge.utils.KeepAttr;

public class HotWordViewModel implements KeepAttr {
    private String content;
    private boolean defaultSelect;
    private boolean checked;

    public String getContent() {
        return content;
    }

    public boolean isDefaultSelect() {
        return defaultSelect;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
