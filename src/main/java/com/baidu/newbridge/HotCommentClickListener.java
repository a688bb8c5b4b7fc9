/*
 * Click handler that keeps a HotCommentView and a Context from construction. On each click it
 * forwards both, with the clicked view, to the static HotCommentView.onCommentClick.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.company.view.comment.HotCommentView;

public final class HotCommentClickListener implements View.OnClickListener {
    public final HotCommentView commentView;
    public final Context context;

    public HotCommentClickListener(HotCommentView hotCommentView, Context context) {
        this.commentView = hotCommentView;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        HotCommentView.onCommentClick(this.commentView, this.context, view);
    }
}
