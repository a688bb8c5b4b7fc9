package com.baidu.newbridge.main.mine.invoice.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 一个可开票类型：value 为类型值，name 为 tab 名称
 */
public class InvoiceTabItemModel implements KeepAttr {
    private int value;
    private String name;

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
