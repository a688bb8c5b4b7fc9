/*
 * Click handler for an order list row. The OrderListAdapter and that row's OrderListModel are
 * captured at construction, and every click passes both, with the clicked view, to the static
 * OrderListAdapter.onOrderItemClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.order.adapter.OrderListAdapter;
import com.baidu.newbridge.order.model.OrderListModel;

public final class OrderItemClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final OrderListModel model;

    public OrderItemClickListener(OrderListAdapter orderListAdapter, OrderListModel orderListModel) {
        this.adapter = orderListAdapter;
        this.model = orderListModel;
    }

    @Override
    public final void onClick(View view) {
        OrderListAdapter.onOrderItemClick(this.adapter, this.model, view);
    }
}
