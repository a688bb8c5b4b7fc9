package com.baidu.newbridge.monitor.model;

import com.baidu.newbridge.utils.KeepAttr;

public class DynamicConditionModel implements KeepAttr {
    private String intelType;

    public String getIntelType() {
        return intelType;
    }
}
