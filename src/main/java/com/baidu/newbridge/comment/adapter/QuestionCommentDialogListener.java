/*
 * Relays the positive-button click of the delete confirmation dialog to the stored ViewHolder,
 * whose onDeleteConfirm ignores both arguments and starts the delete request.
 */
package com.baidu.newbridge.comment.adapter;

import android.content.DialogInterface;

public final class QuestionCommentDialogListener implements DialogInterface.OnClickListener {
    public final QuestionCommentAdapter.ViewHolder viewHolder;

    public QuestionCommentDialogListener(QuestionCommentAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        QuestionCommentAdapter.ViewHolder.onDeleteConfirm(viewHolder, dialog, which);
    }
}
