package com.baidu.newbridge.comment.adapter;

import android.view.View;

import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.comment.view.CommentFunctionDialog;

/**
 * Built per bind, so the model and holder are those of the row that was pressed.
 */
public class CommentDetailAdapter$1 implements View.OnLongClickListener {

    public final CommentDetailAdapter adapter;
    public final CommentDetailModel model;
    public final CommentDetailAdapter.ViewHolder viewHolder;

    public CommentDetailAdapter$1(CommentDetailAdapter adapter, CommentDetailModel model, CommentDetailAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.model = model;
        this.viewHolder = viewHolder;
    }

    /**
     * Invoked when a view has been long clicked.
     *
     * @param v The view that was clicked.
     * @return true if the callback consumed the long click, false otherwise.
     */
    @Override
    public boolean onLongClick(View v) {
        // Passes the displayed text, appended quote included, not the raw content. Returning true
        // consumes the press so no click follows.
        new CommentFunctionDialog(adapter.mContext).show(model, viewHolder.contentTv.getText().toString());
        return true;
    }
}
