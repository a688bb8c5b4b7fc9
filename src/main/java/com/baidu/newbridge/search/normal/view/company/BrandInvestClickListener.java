/*
 * Forwards clicks on a GroupBrandInvestView item to the static onItemClick of its view holder,
 * passing the holder captured at construction and the clicked view.
 */
package com.baidu.newbridge.search.normal.view.company;

import android.view.View;

public final class BrandInvestClickListener implements android.view.View.OnClickListener {

    public final GroupBrandInvestView.HorizontalAdapter.ViewHolder holder;

    public BrandInvestClickListener(GroupBrandInvestView.HorizontalAdapter.ViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        GroupBrandInvestView.HorizontalAdapter.ViewHolder.onItemClick(this.holder, view);
    }
}
