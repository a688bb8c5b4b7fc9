/*
 * Reply-dialog listener holding the original comment and a HaoKanPresenter, passing each
 * successful reply model to the presenter's static result handler.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.comment.view.ReplayCommentDialog;
import com.baidu.newbridge.expert.HaoKanPresenter;

public final class ReplayCommentListener2 implements ReplayCommentDialog.ReplayListener {
    public final CommentDetailModel comment;
    public final HaoKanPresenter presenter;

    public ReplayCommentListener2(CommentDetailModel comment, HaoKanPresenter presenter) {
        this.comment = comment;
        this.presenter = presenter;
    }

    @Override
    public final void onReplaySuccessListener(CommentDetailModel model) {
        // Argument order is original comment, presenter, then the new reply model.
        HaoKanPresenter.onReplyDialogResult(this.comment, this.presenter, model);
    }
}
