/*
 * Stand-in for the search-box HTTP SDK's request (plain stand-in: there is no network stack
 * behind it, so every request answers a failure).
 */
package com.baidu.searchbox.http.request;

import com.baidu.searchbox.http.callback.ResponseCallback;
import com.baidu.searchbox.http.callback.StatResponseCallback;

import java.io.IOException;

/**
 * A built request.
 */
public class HttpRequest {
    protected final String url;

    protected HttpRequest(String url) {
        this.url = url;
    }

    /**
     * Sends the request; here it is answered at once with a failure.
     */
    public <T> void executeStat(StatResponseCallback<T> callback) {
        if (callback != null) {
            callback.onFail(new IOException("no HTTP stack in this build: " + url));
        }
    }

    /**
     * Sends the request in the background; here it is answered at once with a failure.
     */
    public <T> void executeAsync(ResponseCallback<T> callback) {
        if (callback != null) {
            callback.onFail(new IOException("no HTTP stack in this build: " + url));
        }
    }
}
