/*
 * Click listener that binds one HaoKanVideoAdapter.ViewHolderComment and its HaoKanVideoAdapter.
 * On each click it passes both, plus the clicked view, to the static
 * ViewHolderComment.onDeleteClick, unless the Titan interceptor $ic returns a non-null result.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.expert.adapter.HaoKanVideoAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ViewHolderCommentClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final HaoKanVideoAdapter val$adapter;
    public final HaoKanVideoAdapter.ViewHolderComment val$holder;

    /**
     * Takes the holder first and the adapter second, the reverse of the field declaration order,
     * so callers must keep to this argument order.
     */
    public ViewHolderCommentClickListener(HaoKanVideoAdapter.ViewHolderComment viewHolderComment, HaoKanVideoAdapter haoKanVideoAdapter) {
        this.val$holder = viewHolderComment;
        this.val$adapter = haoKanVideoAdapter;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            HaoKanVideoAdapter.ViewHolderComment.onDeleteClick(this.val$holder, this.val$adapter, view);
        }
    }
}
