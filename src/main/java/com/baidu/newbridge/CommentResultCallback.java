/*
 * Captures a comment detail adapter and model so that a routed activity result can be handed to
 * the adapter's static login-result handler.
 */
package com.baidu.newbridge;

import android.content.Intent;

import com.baidu.barouter.result.ResultCallback;
import com.baidu.newbridge.comment.adapter.CommentDetailAdapter;
import com.baidu.newbridge.comment.model.CommentDetailModel;

public final class CommentResultCallback implements ResultCallback {
    public final CommentDetailAdapter adapter;
    public final CommentDetailModel model;

    public CommentResultCallback(CommentDetailAdapter adapter, CommentDetailModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onResult(int resultCode, Intent data) {
        // The captured pair, result code and intent are passed through unchanged, so all handling
        // lives in CommentDetailAdapter.
        CommentDetailAdapter.onLoginResult(this.adapter, this.model, resultCode, data);
    }
}
