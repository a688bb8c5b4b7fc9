/*
 * Gives monitor fragments empty BaseFragment header, footer, content and event hooks and a null UI
 * screen, leaving subclasses to supply layout and init.
 */
package com.baidu.newbridge.monitor.ui.monitor;

import com.baidu.newbridge.common.BaseFragment;

public abstract class BaseMonitorFragment extends BaseFragment {
    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void prepareHeaderView() {

    }

    @Override
    public void prepareFooterView() {

    }

    @Override
    public void prepareContentView() {

    }

    @Override
    public void initEvent() {

    }
}
