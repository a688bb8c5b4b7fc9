/*
 * Stand-in for the mini-program (swan) engine's redirect check (plain stand-in: it lets every
 * answer through unchanged).
 */
package com.baidu.swan.apps.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor the engine puts on its requests.
 */
public class SafeRedirectInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
