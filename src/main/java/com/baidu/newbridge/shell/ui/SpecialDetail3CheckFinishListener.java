/*
 * Completion listener for the membership check set up in ShellSpecialDetail3Activity$1. It keeps
 * the page listener and the already loaded ShellSpecial3Model from when the check was set up. On
 * onFinish it passes them to dispatchByType, which picks the section to deliver.
 */
package com.baidu.newbridge.shell.ui;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.shell.model.ShellSpecial3Model;
import com.baidu.newbridge.utils.svip.OnCheckFinishListener;

public final class SpecialDetail3CheckFinishListener implements OnCheckFinishListener {

    public final ShellSpecialDetail3Activity$1 owner;
    public final OnPageDataListener listener;
    public final ShellSpecial3Model model;

    public SpecialDetail3CheckFinishListener(ShellSpecialDetail3Activity$1 owner, OnPageDataListener listener, ShellSpecial3Model model) {
        this.owner = owner;
        this.listener = listener;
        this.model = model;
    }

    @Override
    public final void onFinish() {
        ShellSpecialDetail3Activity$1.dispatchByType(owner, this.listener, this.model);
    }
}
