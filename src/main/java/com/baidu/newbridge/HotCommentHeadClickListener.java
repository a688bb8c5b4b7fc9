/*
 * Click listener that keeps the header view and the comment list model given at construction and
 * passes them, with the clicked view, to CompanyHotCommentHeadView.handleSetDataClick on each
 * click.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.comment.model.CompanyHotCommentListModel;
import com.baidu.newbridge.comment.view.header.CompanyHotCommentHeadView;

public final class HotCommentHeadClickListener implements View.OnClickListener {

    public final CompanyHotCommentHeadView headView;
    public final CompanyHotCommentListModel listModel;

    public HotCommentHeadClickListener(CompanyHotCommentHeadView headView, CompanyHotCommentListModel listModel) {
        this.headView = headView;
        this.listModel = listModel;
    }

    @Override
    public final void onClick(View it) {
        CompanyHotCommentHeadView.handleSetDataClick(headView, listModel, it);
    }
}
