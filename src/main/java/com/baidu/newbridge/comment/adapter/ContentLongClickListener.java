/*
 * Long-click handler for a comment's content: it hands the view to the static onCommentLongClick
 * on its stored ViewHolder and returns that result as the consumed flag.
 */
package com.baidu.newbridge.comment.adapter;

import android.view.View;

public final class ContentLongClickListener implements View.OnLongClickListener {

    public final QuestionCommentAdapter.ViewHolder viewHolder;

    public ContentLongClickListener(QuestionCommentAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        return QuestionCommentAdapter.ViewHolder.onCommentLongClick(viewHolder, view);
    }
}
