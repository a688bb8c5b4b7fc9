package com.baidu.newbridge.shell.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 空壳企业详情的一项特征：id 决定打开的页面，total 为命中条数
 */
public class ShellDetailItemModel implements KeepAttr {
    private String id;
    private String name;
    private String desc;
    private int total;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getTotal() {
        return total;
    }
}
