/*
 * Forwards long clicks to the static onLayoutLongClick on QuestionCommentAdapter.ViewHolder with
 * its stored holder, returning that call's result to say whether the click was consumed.
 */
package com.baidu.newbridge.comment.adapter;

import android.view.View;

public final class ReplyLongClickListener implements View.OnLongClickListener {

    public final QuestionCommentAdapter.ViewHolder viewHolder;

    public ReplyLongClickListener(QuestionCommentAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View v) {
        return QuestionCommentAdapter.ViewHolder.onLayoutLongClick(viewHolder, v);
    }
}
