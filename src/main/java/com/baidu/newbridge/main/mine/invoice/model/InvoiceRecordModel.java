package com.baidu.newbridge.main.mine.invoice.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 开票记录的一页
 */
public class InvoiceRecordModel implements IPageModel<InvoiceRecordItemModel>, KeepAttr {
    private int page;
    private int total;
    private boolean hasMore;
    private List<InvoiceRecordItemModel> list;

    public List<InvoiceRecordItemModel> getList() {
        return list;
    }

    @Override
    public int getCurrentPage() {
        return page;
    }

    @Override
    public int getAllListCount() {
        return total;
    }

    @Override
    public List<InvoiceRecordItemModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return !hasMore;
    }
}
