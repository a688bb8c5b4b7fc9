package com.baidu.newbridge.comment.activity;

import android.content.Context;

/**
 * A view callback contract for comment data, its total count and load failures.
 */
public interface ICommentView<T> {
    void refreshTotalCount(int totalCount);

    void onSuccess(T data);

    void onFailed(int errNo, String errMsg);

    Context getContext();
}
