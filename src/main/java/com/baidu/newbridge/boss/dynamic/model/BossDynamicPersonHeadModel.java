package com.baidu.newbridge.boss.dynamic.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 老板动态页头部的人员信息；isMonitor 为 1 表示已监控
 */
public class BossDynamicPersonHeadModel implements KeepAttr {
    private String logo;
    private String personName;
    private int isMonitor;

    public String getLogo() {
        return logo;
    }

    public String getPersonName() {
        return personName;
    }

    public int getIsMonitor() {
        return isMonitor;
    }
}
