/*
 * Adapts tab selection to the hot-list screen: each selected tab id goes, with the activity held
 * since construction, to the static CompanyHotListActivity.changeTab helper.
 */
package com.baidu.newbridge;

import com.baidu.crm.customui.tab.OnTabSelectListener;
import com.baidu.newbridge.search.hotlist.activity.CompanyHotListActivity;

public final class HotListTabSelectListener implements OnTabSelectListener {

    public final CompanyHotListActivity activity;

    public HotListTabSelectListener(CompanyHotListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelect(String tabId) {
        CompanyHotListActivity.changeTab(activity, tabId);
    }
}
