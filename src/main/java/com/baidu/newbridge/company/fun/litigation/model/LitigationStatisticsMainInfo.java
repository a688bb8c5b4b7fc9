package com.baidu.newbridge.company.fun.litigation.model;

import com.baidu.newbridge.utils.KeepAttr;

public class LitigationStatisticsMainInfo implements KeepAttr {
    private String type;
    private String id;
    private String name;
    private String percent;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPercent() {
        return percent;
    }
}
