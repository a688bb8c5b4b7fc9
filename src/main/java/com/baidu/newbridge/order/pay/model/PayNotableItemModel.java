package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.utils.KeepAttr;

public class PayNotableItemModel implements KeepAttr {
    private String newIcon;
    private String title;
    private String subtitle;

    public String getNewIcon() {
        return newIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
