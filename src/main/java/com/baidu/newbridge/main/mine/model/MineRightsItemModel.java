package com.baidu.newbridge.main.mine.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 会员权益
 */
public class MineRightsItemModel implements KeepAttr {
    private String icon;
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
