/*
 * Click listener that holds an adapter and one hot-list item model. On each click it hands both,
 * plus the clicked view, to CompanyHotListAdapter.onCompanyItemClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.hotlist.adapter.CompanyHotListAdapter;
import com.baidu.newbridge.search.hotlist.model.CompanyHotListItemModel;

public final class HotListItemClickListener implements View.OnClickListener {
    public final CompanyHotListAdapter adapter;
    public final CompanyHotListItemModel item;

    public HotListItemClickListener(CompanyHotListAdapter adapter, CompanyHotListItemModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CompanyHotListAdapter.onCompanyItemClick(this.adapter, this.item, view);
    }
}
