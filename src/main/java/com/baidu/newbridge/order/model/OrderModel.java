package com.baidu.newbridge.order.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 订单列表的一页（/trade/getOrderListAjax、/trade/getInvoiceOrderListAjax）
 */
public class OrderModel implements IPageModel<OrderListModel>, KeepAttr {
    private int page;
    private int total;
    private boolean hasMore;
    private List<OrderListModel> list;

    public List<OrderListModel> getList() {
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
    public List<OrderListModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return !hasMore;
    }
}
