package com.baidu.newbridge.boss.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BossMapListModel implements KeepAttr {
    private int isshow;
    private String title;
    private String icon;
    private String url;

    public int getIsshow() {
        return isshow;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
