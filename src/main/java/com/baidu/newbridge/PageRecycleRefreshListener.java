/*
 * Refresh listener that, when a refresh starts, calls PageRecycleView.runRefresh with the recycler
 * view it was built with.
 */
package com.baidu.newbridge;

import com.baidu.crm.customui.recycle.PageRecycleView;
import com.baidu.crm.customui.recycle.RefreashRecyclerView;

public final class PageRecycleRefreshListener implements RefreashRecyclerView.OnRefreshListener {
    public final PageRecycleView recyclerView;

    public PageRecycleRefreshListener(PageRecycleView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onStartRefresh() {
        PageRecycleView.runRefresh(this.recyclerView);
    }
}
