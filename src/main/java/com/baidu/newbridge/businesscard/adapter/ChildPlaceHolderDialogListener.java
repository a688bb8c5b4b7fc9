/*
 * Dialog button listener that keeps a holder and a view from construction and passes them, with
 * the dialog and the pressed button, to ChildPlaceHolder.confirmDelete to carry out a confirmed
 * delete.
 */
package com.baidu.newbridge.businesscard.adapter;

import android.content.DialogInterface;
import android.view.View;

/**
 * 监听dialog的点击
 */

public final class ChildPlaceHolderDialogListener implements DialogInterface.OnClickListener {
    public final BCardListAdapter.ChildPlaceHolder holder;
    public final View view;

    public ChildPlaceHolderDialogListener(BCardListAdapter.ChildPlaceHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BCardListAdapter.ChildPlaceHolder.confirmDelete(holder, view, dialog, which);
    }
}
