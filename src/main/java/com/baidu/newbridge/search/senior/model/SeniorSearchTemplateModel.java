package com.baidu.newbridge.search.senior.model;

import com.baidu.newbridge.utils.KeepAttr;

public class SeniorSearchTemplateModel implements KeepAttr {
    private String name;
    private String content;
    private boolean showMoreIv;
    private boolean open;
    private String id;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public boolean isShowMoreIv() {
        return showMoreIv;
    }

    public void setShowMoreIv(boolean showMoreIv) {
        this.showMoreIv = showMoreIv;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getId() {
        return id;
    }
}
