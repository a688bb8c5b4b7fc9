/*
 * Adapts a HaoKanPresenter to the CommentChangeListener callback. Each comment change is
 * forwarded, with the list, position and changed model, to the static
 * HaoKanPresenter.onCommentChanged together with the captured presenter. When the static
 * interceptor $ic is set and returns a non-null result, the forward is skipped.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.comment.manger.CommentChangeListener;
import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.expert.HaoKanPresenter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class HaoKanCommentListener implements CommentChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final HaoKanPresenter presenter;

    public HaoKanCommentListener(HaoKanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCommentChange(List commentList, int position, CommentDetailModel model) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLIL(1048576, this, commentList, position, model) == null) {
            HaoKanPresenter.onCommentChanged(presenter, commentList, position, model);
        }
    }
}
