package com.baidu.newbridge.monitor.model;

import com.baidu.newbridge.utils.KeepAttr;

public class DynamicFilterModel implements KeepAttr {
    private String level;
    private String tag;
    private CharSequence date;
    private CharSequence moniterType;

    public String getLevel() {
        return level;
    }

    public String getTag() {
        return tag;
    }

    public CharSequence getDate() {
        return date;
    }

    public CharSequence getMoniterType() {
        return moniterType;
    }
}
