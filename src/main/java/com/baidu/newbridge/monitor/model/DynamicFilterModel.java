package com.baidu.newbridge.monitor.model;

import com.baidu.newbridge.utils.KeepAttr;

public class DynamicFilterModel implements KeepAttr {
    private String level;
    private String tag;
    private String date;
    private String moniterType;

    public String getLevel() {
        return level;
    }

    public String getTag() {
        return tag;
    }

    public String getDate() {
        return date;
    }

    public String getMoniterType() {
        return moniterType;
    }
}
