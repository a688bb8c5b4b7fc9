/*
 * When a reply from the comment dialog succeeds, hands the new comment model to
 * VideoCommentDetailAdapter.addReplayToList with the captured adapter.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.comment.view.ReplayCommentDialog;
import com.baidu.newbridge.expert.adapter.VideoCommentDetailAdapter;

public final class ReplayCommentListener implements ReplayCommentDialog.ReplayListener {
    public final VideoCommentDetailAdapter adapter;

    public ReplayCommentListener(VideoCommentDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onReplaySuccessListener(CommentDetailModel it) {
        // Runs only through the success callback; this listener declares no other handler.
        VideoCommentDetailAdapter.addReplayToList(this.adapter, it);
    }
}
