/*
 * Click listener that keeps a holder and a view from construction and passes them, with the
 * clicked view, to ChildPlaceHolder.showDeleteDialog, so the delete dialog acts on that row.
 */
package com.baidu.newbridge.businesscard.adapter;

import android.view.View;

/**
 * 监听view的点击
 */

public final class ChildPlaceHolderClickListener implements View.OnClickListener {
    public final BCardListAdapter.ChildPlaceHolder holder;
    public final View view;

    public ChildPlaceHolderClickListener(BCardListAdapter.ChildPlaceHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        BCardListAdapter.ChildPlaceHolder.showDeleteDialog(holder, view, v);
    }
}
