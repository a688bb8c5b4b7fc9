/*
 * Stand-in for the search-box HTTP SDK's callback for requests sent with statistics.
 */
package com.baidu.searchbox.http.callback;

/**
 * Receives the result or the failure of a request sent with executeStat.
 */
public abstract class StatResponseCallback<T> {
    public abstract void onSuccess(T result, int statusCode);

    public abstract void onFail(Exception exception);
}
