/*
 * Stand-in for the mini-program (swan) engine's API permission check (plain stand-in: no API is
 * on a block list here).
 */
package com.baidu.swan.apps.api.utils;

import android.util.Pair;

import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.ISwanApiResult;

/**
 * Decides whether an API call is refused before it runs.
 */
public final class SwanApiSafeUtils {

    private SwanApiSafeUtils() {
    }

    /**
     * First: whether the call is refused; second: the result to answer then. Never refused here.
     */
    public static Pair<Boolean, ISwanApiResult> shouldInterceptApi(SwanBaseApi api, String whiteListName) {
        return new Pair<>(false, null);
    }
}
