/*
 * Lets a membership check report completion back to BaseShellSpecialDetailActivity$1$1. It holds
 * the page listener and page model captured at construction. When onFinish fires, it hands the
 * owner, listener and model to the static notifyPageSuccess entry point.
 */
package com.baidu.newbridge.shell.ui;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.utils.svip.OnCheckFinishListener;

public final class BaseDetailCheckFinishListener implements OnCheckFinishListener {

    public final BaseShellSpecialDetailActivity$1$1 owner;
    public final OnPageDataListener listener;
    public final IPageModel model;

    public BaseDetailCheckFinishListener(BaseShellSpecialDetailActivity$1$1 owner, OnPageDataListener listener, IPageModel model) {
        this.owner = owner;
        this.listener = listener;
        this.model = model;
    }

    @Override
    public final void onFinish() {
        BaseShellSpecialDetailActivity$1$1.notifyPageSuccess(owner, this.listener, this.model);
    }
}
