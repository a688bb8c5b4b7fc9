package com.baidu.newbridge.monitor.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CheckMonitorModel implements KeepAttr {
    private int status;

    public int getStatus() {
        return status;
    }
}
