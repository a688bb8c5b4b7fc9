/*
 * Adapts a ResultCallback to ReplayCommentDialog.onLoginResult. It passes the dialog and comment
 * id captured at construction, along with the result code and intent it receives. The call is
 * skipped only when the static interceptor $ic returns a non-null result for onResult.
 */
package com.baidu.newbridge;

import android.content.Intent;

import com.baidu.barouter.result.ResultCallback;
import com.baidu.newbridge.comment.view.ReplayCommentDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ReplayCallback implements ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final ReplayCommentDialog dialog;
    public final String commentId;

    public ReplayCallback(ReplayCommentDialog replayCommentDialog, String str) {
        this.dialog = replayCommentDialog;
        this.commentId = str;
    }

    @Override
    public final void onResult(int i, Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, intent) == null) {
            ReplayCommentDialog.onLoginResult(this.dialog, this.commentId, i, intent);
        }
    }
}
