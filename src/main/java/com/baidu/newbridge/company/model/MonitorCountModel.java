package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;

public class MonitorCountModel implements KeepAttr {
    private int leftNum;
    private String monitorNum;

    public int getLeftNum() {
        return leftNum;
    }

    public String getMonitorNum() {
        return monitorNum;
    }
}
