package com.baidu.newbridge.company.aibot.model;

import com.baidu.newbridge.utils.KeepAttr;

public class AiBotSugItemModel implements KeepAttr {
    private String major;

    public String getMajor() {
        return major;
    }
}
