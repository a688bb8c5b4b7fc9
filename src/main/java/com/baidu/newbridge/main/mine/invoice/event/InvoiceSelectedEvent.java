package com.baidu.newbridge.main.mine.invoice.event;

import com.baidu.newbridge.order.model.OrderListModel;

import java.util.List;

/**
 * 可开票订单勾选变化（EventBus）：list 为整个列表（含未勾选项），tabType 为空时对所有 tab 生效
 */
public class InvoiceSelectedEvent {

    private List<OrderListModel> list;

    private String tabType;

    public List<OrderListModel> getList() {
        return list;
    }

    public void setList(List<OrderListModel> list) {
        this.list = list;
    }

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }
}
