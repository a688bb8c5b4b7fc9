/*
 * Forwards tab selections to MonitorListFragment.dispatchSelectTag, together with the fragment
 * given at construction, so that the fragment receives the selected tab string.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.monitor.ui.monitor.MonitorListFragment;

public final class MonitorTabSelectListener implements com.baidu.crm.customui.tab.OnTabSelectListener {
    public final MonitorListFragment monitorFragment;

    public MonitorTabSelectListener(MonitorListFragment monitorFragment) {
        this.monitorFragment = monitorFragment;
    }

    @Override
    public final void onSelect(String tab) {
        MonitorListFragment.dispatchSelectTag(this.monitorFragment, tab);
    }
}
