package com.baidu.newbridge.search.normal.model;

import com.baidu.newbridge.utils.KeepAttr;

public class HotWordViewModel implements KeepAttr {
    private String content;
    private boolean defaultSelect;
    private boolean checked;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isDefaultSelect() {
        return defaultSelect;
    }

    public void setDefaultSelect(boolean defaultSelect) {
        this.defaultSelect = defaultSelect;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
