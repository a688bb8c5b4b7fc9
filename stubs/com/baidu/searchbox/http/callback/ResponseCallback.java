/*
 * Stand-in for the search-box HTTP SDK.
 */
package com.baidu.searchbox.http.callback;

import okhttp3.Response;

/**
 * Parses an HTTP answer and receives the result or the failure.
 */
public abstract class ResponseCallback<T> {
    public abstract T parseResponse(Response response, int statusCode) throws Exception;

    public abstract void onSuccess(T result, int statusCode);

    public abstract void onFail(Exception exception);
}
