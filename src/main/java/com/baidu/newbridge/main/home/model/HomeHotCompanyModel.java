package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 热榜中的企业或人物（id 为企业 pid 或人物 personId）
 */
public class HomeHotCompanyModel implements KeepAttr {
    private String id;
    private String name;
    private boolean person;
    private int monitor;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isPerson() {
        return person;
    }

    public int getMonitor() {
        return monitor;
    }

    public void setMonitor(int monitor) {
        this.monitor = monitor;
    }
}
