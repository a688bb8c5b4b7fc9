/*
 * Receives the reply dialog's success event and passes the returned CommentDetailModel, along with
 * the VideoCommentDetailActivity captured at construction, to that activity class's static
 * refreshReplayList.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.comment.view.ReplayCommentDialog;
import com.baidu.newbridge.expert.activity.VideoCommentDetailActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ReplyCommentForwarder implements ReplayCommentDialog.ReplayListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final VideoCommentDetailActivity activity;

    public ReplyCommentForwarder(VideoCommentDetailActivity videoCommentDetailActivity) {
        this.activity = videoCommentDetailActivity;
    }

    @Override
    public final void onReplaySuccessListener(CommentDetailModel commentDetailModel) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result counts as the event being handled, so refreshReplayList is
        // then not called.
        if (interceptable == null || interceptable.invokeL(1048576, this, commentDetailModel) == null) {
            VideoCommentDetailActivity.refreshReplayList(this.activity, commentDetailModel);
        }
    }
}
