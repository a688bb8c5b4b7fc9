/*
 * Callbacks for brand project results: a model on success, a code and message on failure, and a
 * context.
 */
package com.baidu.newbridge.search.normal.presenter;

import android.content.Context;

public interface BrandProjectView<T> {
    void onSuccess(T model);
    void onFailed(int errNo, String errMsg);
    Context getContext();
}
