/*
 * Stand-in for the search-box HTTP SDK's manager base (plain stand-in on OkHttp): holds the
 * client the requests it builds are sent with.
 */
package com.baidu.searchbox.http;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Base of the HTTP managers: one OkHttp client per manager, made on first use.
 */
public abstract class AbstractHttpManager {
    protected final Context context;
    private OkHttpClient mClient;

    protected AbstractHttpManager(Context context) {
        this.context = context;
    }

    public OkHttpClient initClient() {
        return new OkHttpClient();
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (mClient == null) {
            mClient = initClient();
        }
        return mClient;
    }
}
