/*
 * Relays a successful reply from the comment reply dialog to VideoCommentDetailActivity's static
 * handler, passing the activity bound at construction along with the reply's model.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.comment.view.ReplayCommentDialog;
import com.baidu.newbridge.expert.activity.VideoCommentDetailActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class VideoCommentReplayListener implements ReplayCommentDialog.ReplayListener {
    public static Interceptable $ic;
    public final VideoCommentDetailActivity activity;
    public transient FieldHolder $fh;

    /**
     * Holds the activity by a strong final reference, so the activity stays reachable for as long
     * as this listener is.
     */
    public VideoCommentReplayListener(VideoCommentDetailActivity videoCommentDetailActivity) {
        this.activity = videoCommentDetailActivity;
    }

    @Override
    public final void onReplaySuccessListener(CommentDetailModel commentDetailModel) {
        Interceptable interceptable = $ic;
        // The handler runs only if no interceptor is installed or the installed one returns null
        // for this call; a non-null result means the reply was already handled.
        if (interceptable == null || interceptable.invokeL(1048576, this, commentDetailModel) == null) {
            // The model is forwarded as received, with no null check before the activity handles
            // it.
            VideoCommentDetailActivity.handleReplaySuccess(this.activity, commentDetailModel);
        }
    }
}
