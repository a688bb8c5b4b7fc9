/*
 * Base for the per-tab loaders of a person's company lists. Each subclass fetches through the
 * shared request built from the person id, fills the list view's single adapter and updates its
 * tab header. Subclasses implement three steps: an initial fetch, a redisplay when their tab is
 * selected again, and a next-page fetch on scroll.
 */
package com.baidu.newbridge.boss.data;

import com.baidu.newbridge.boss.adapter.RelationListAdapter;
import com.baidu.newbridge.boss.request.BossDetailRequest;
import com.baidu.newbridge.boss.view.BossTabView;
import com.baidu.newbridge.boss.view.HoldListView;
import com.baidu.newbridge.common.BaseLoadingView;

public abstract class BaseBossDataAdapter {

    protected RelationListAdapter relationAdapter;
    protected BossDetailRequest request;
    protected HoldListView listView;
    protected BaseLoadingView loadingView;
    protected String personId;

    public BaseBossDataAdapter(String personId, HoldListView listView, BaseLoadingView loadingView) {
        this.listView = listView;
        this.loadingView = loadingView;
        this.request = new BossDetailRequest(personId);
        this.personId = personId;
        // The list view must already have its adapter set, because the adapter is read back from
        // it here.
        this.relationAdapter = (RelationListAdapter) listView.getAdapter();
    }

    public abstract void loadData();

    public abstract void restoreData();

    public abstract void loadMore();

    protected void setTabCount(String tabKey, int total) {
        BossTabView tabView = (BossTabView) listView.getPopView();
        tabView.setTabCount(tabKey, total);
    }

    protected void setTabEnabled(String tabKey, boolean enabled) {
        BossTabView tabView = (BossTabView) listView.getPopView();
        tabView.setTabEnabled(tabKey, enabled);
    }
}
