package com.baidu.newbridge.boss.risk.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BossFilterChildModel implements KeepAttr {
    private String code;
    private String name;
    private String levelName;
    private String level;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLevel() {
        return level;
    }
}
