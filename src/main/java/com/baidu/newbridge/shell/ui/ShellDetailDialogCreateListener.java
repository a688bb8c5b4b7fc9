/*
 * Bridges dialog creation to ShellDetailActivity$1$1. When the dialog calls onCreate with its
 * Window, the saved ShellDetailModel and page listener are passed together with that Window to the
 * static lambdaOnSuccess method.
 */
package com.baidu.newbridge.shell.ui;

import android.view.Window;

import com.baidu.crm.customui.dialog.OnDialogCreateListener;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.shell.model.ShellDetailModel;

public final class ShellDetailDialogCreateListener implements OnDialogCreateListener {

    public final ShellDetailActivity$1$1 owner;
    public final ShellDetailModel model;
    public final OnPageDataListener listener;

    public ShellDetailDialogCreateListener(ShellDetailActivity$1$1 owner, ShellDetailModel model, OnPageDataListener listener) {
        this.owner = owner;
        this.model = model;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Window window) {
        // The Window arrives only as the onCreate argument, so it is passed through here rather
        // than stored as a field.
        ShellDetailActivity$1$1.lambdaOnSuccess(owner, this.model, this.listener, window);
    }
}
