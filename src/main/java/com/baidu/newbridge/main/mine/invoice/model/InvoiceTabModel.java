package com.baidu.newbridge.main.mine.invoice.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 可开票的类型（我的发票页的各个 tab）
 */
public class InvoiceTabModel implements KeepAttr {
    private List<InvoiceTabItemModel> tabs;

    public List<InvoiceTabItemModel> getTabs() {
        return tabs;
    }
}
