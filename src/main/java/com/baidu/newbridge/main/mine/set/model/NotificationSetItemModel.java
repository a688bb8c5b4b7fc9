package com.baidu.newbridge.main.mine.set.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 通知设置的一项：isOpen 为 1 时开启
 */
public class NotificationSetItemModel implements KeepAttr {
    private String type;
    private String title;
    private String icon;
    private String desc;
    private int isOpen;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    public int getIsOpen() {
        return isOpen;
    }
}
