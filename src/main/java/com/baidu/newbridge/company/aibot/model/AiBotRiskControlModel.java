package com.baidu.newbridge.company.aibot.model;

import com.baidu.newbridge.utils.KeepAttr;

public class AiBotRiskControlModel implements KeepAttr {
    private String time;
    private int block;

    public String getTime() {
        return time;
    }

    public int getBlock() {
        return block;
    }
}
