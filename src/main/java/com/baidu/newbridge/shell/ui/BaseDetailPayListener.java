/*
 * Forwards the pay-needed callback of a membership check to the static
 * BaseShellSpecialDetailActivity$1$1.showPayDialog, passing the owner and the page listener saved
 * at construction. No page model is kept because that pay path takes none.
 */
package com.baidu.newbridge.shell.ui;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.utils.svip.OnNeedPayListener;

public final class BaseDetailPayListener implements OnNeedPayListener {

    public final BaseShellSpecialDetailActivity$1$1 owner;
    public final OnPageDataListener listener;

    public BaseDetailPayListener(BaseShellSpecialDetailActivity$1$1 owner, OnPageDataListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onPay() {
        BaseShellSpecialDetailActivity$1$1.showPayDialog(owner, this.listener);
    }
}
