/*
 * Forwards a dialog button click to MineCommentAdapter.ViewHolder.onDeleteConfirm, passing the
 * holder given at construction along with the dialog and button index unchanged.
 */
package com.baidu.newbridge.comment.adapter;

import android.content.DialogInterface;

public final class MineCommentDialogListener implements DialogInterface.OnClickListener {
    public final MineCommentAdapter.ViewHolder viewHolder;

    public MineCommentDialogListener(MineCommentAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MineCommentAdapter.ViewHolder.onDeleteConfirm(viewHolder, dialog, which);
    }
}
