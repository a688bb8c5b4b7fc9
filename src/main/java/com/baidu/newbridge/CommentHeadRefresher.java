/*
 * Adapts CommentDetailAdapter's refreshHeadData callback into a static
 * CommentPresenter.CommentDetailIPageAdapter.notifyTotalCount call, using the adapter captured
 * when this listener is created.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.comment.adapter.CommentDetailAdapter;
import com.baidu.newbridge.comment.presenter.CommentPresenter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

// Passes head refresh requests on to the captured CommentDetailIPageAdapter.
public final class CommentHeadRefresher implements CommentDetailAdapter.CommentListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CommentPresenter.CommentDetailIPageAdapter presenterAdapter;

    public CommentHeadRefresher(CommentPresenter.CommentDetailIPageAdapter presenterAdapter) {
        this.presenterAdapter = presenterAdapter;
    }

    @Override
    public final void refreshHeadData(int i) {
        Interceptable interceptable = $ic;
        // The int argument is passed on unchanged as the count, so refreshHeadData(5) leads to
        // notifyTotalCount(presenterAdapter, 5); a non-null interceptor result skips the call.
        if (interceptable == null || interceptable.invokeI(1048576, this, i) == null) {
            CommentPresenter.CommentDetailIPageAdapter.notifyTotalCount(presenterAdapter, i);
        }
    }
}
