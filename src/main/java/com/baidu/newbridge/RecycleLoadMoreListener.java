/*
 * Bridges load-more events to paging: when loading more starts, the PageRecycleView held since
 * construction is passed to the static runLoadNextPage helper.
 */
package com.baidu.newbridge;

import com.baidu.crm.customui.recycle.PageRecycleView;
import com.baidu.crm.customui.recycle.RefreashRecyclerView;

public final class RecycleLoadMoreListener implements RefreashRecyclerView.OnLoadMoreListener {

    public final PageRecycleView recycleView;

    public RecycleLoadMoreListener(PageRecycleView recycleView) {
        this.recycleView = recycleView;
    }

    @Override
    public final void onLoadMoreStart() {
        PageRecycleView.runLoadNextPage(recycleView);
    }
}
