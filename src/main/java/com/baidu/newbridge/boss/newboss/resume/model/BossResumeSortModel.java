package com.baidu.newbridge.boss.newboss.resume.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 履历排序的一个选项：显示名与排序值
 */
public class BossResumeSortModel implements KeepAttr {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
