/*
 * Dialog button listener that binds a GridSelectView and its check-success listener, forwarding
 * each click to the view's static login-dialog confirm handler.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.search.normal.condition.item.GridSelectView;
import com.baidu.newbridge.search.normal.condition.listener.OnCheckSuccessListener;

public final class GridSelectClickListener implements DialogInterface.OnClickListener {
    public final GridSelectView view;

    public final OnCheckSuccessListener listener;

    public GridSelectClickListener(GridSelectView view, OnCheckSuccessListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dialog and button index are passed through unchanged, so which-button logic is decided
        // by GridSelectView.
        GridSelectView.onLoginDialogConfirm(this.view, this.listener, dialog, which);
    }
}
