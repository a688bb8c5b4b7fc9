/*
 * Dialog button listener that forwards each click, with the dialog and button index unchanged, to
 * ReplayCommentActivity.confirmDiscardEdit for the activity given at construction, unless the
 * static interceptor $ic handles the call.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.comment.activity.ReplayCommentActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ReplayDialogClickListener implements DialogInterface.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ReplayCommentActivity activity;

    public ReplayDialogClickListener(ReplayCommentActivity replayCommentActivity) {
        this.activity = replayCommentActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialogInterface, i) == null) {
            // The button index i is passed through unchanged, so the activity method decides what
            // each button means.
            ReplayCommentActivity.confirmDiscardEdit(this.activity, dialogInterface, i);
        }
    }
}
