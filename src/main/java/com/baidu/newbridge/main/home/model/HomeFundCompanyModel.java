package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 最新融资/注册/认领的企业
 */
public class HomeFundCompanyModel implements KeepAttr {
    private String id;
    private String name;
    private int monitor;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMonitor() {
        return monitor;
    }

    public void setMonitor(int monitor) {
        this.monitor = monitor;
    }
}
