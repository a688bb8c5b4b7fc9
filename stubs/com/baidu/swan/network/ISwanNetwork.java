/*
 * Stand-in for the mini-program (swan) engine's network host interface.
 */
package com.baidu.swan.network;

import android.content.Context;

import com.baidu.searchbox.http.cookie.CookieManager;
import com.baidu.searchbox.http.request.HttpRequestBuilder;

import java.util.List;

import okhttp3.Interceptor;

/**
 * What the engine's network layer asks of its host.
 */
public interface ISwanNetwork {
    int getConnectionTimeout();

    CookieManager getCookieManager();

    Context getAppContext();

    String getUserAgent();

    int getReadTimeout();

    int getWriteTimeout();

    List<Interceptor> networkInterceptors();

    boolean isDebug();

    void addUserIdToHeader(String urlString, HttpRequestBuilder requestBuilder);

    boolean enableFrameworkUA();
}
