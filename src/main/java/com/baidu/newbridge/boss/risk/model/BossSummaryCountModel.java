package com.baidu.newbridge.boss.risk.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BossSummaryCountModel implements KeepAttr {
    private String name;
    private int total;
    private int num;
    private String title;

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }
}
