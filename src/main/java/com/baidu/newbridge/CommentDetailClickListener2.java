/*
 * Click listener that captures a CommentDetailAdapter and the CommentDetailModel of one comment,
 * and on click hands both, with the view, to the static CommentDetailAdapter.onReplayClick. If the
 * static interceptor $ic is set and returns a non-null result for the click, that call is skipped.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.comment.adapter.CommentDetailAdapter;
import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CommentDetailClickListener2 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CommentDetailAdapter adapter;

    public final CommentDetailModel model;

    public CommentDetailClickListener2(CommentDetailAdapter adapter, CommentDetailModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            CommentDetailAdapter.onReplayClick(adapter, model, view);
        }
    }
}
