/*
 * Stand-in for the mini-program (swan) engine's package-manager (PMS) runtime. There is no
 * package server here.
 */
package com.baidu.swan.pms;

import com.baidu.searchbox.http.cookie.CookieManager;
import com.baidu.swan.pms.network.PMSStatResponseCallback;
import com.baidu.swan.pms.network.SwanRequestConfig;

import java.io.IOException;

/**
 * Hands out the package manager's host context.
 */
public final class PMSRuntime {

    private static final IPMS CONTEXT = new IPMS() {
        @Override
        public CookieManager getCookieManager() {
            return null;
        }

        // The encrypted channel is off (PMSConstants), and there is no package server: a request
        // that comes anyway is answered with a failure.
        @Override
        public void pmsBdtlsRequest(SwanRequestConfig requestConfig, PMSStatResponseCallback<String> callback) {
            if (callback != null) {
                callback.onFail(new IOException("no package server"));
            }
        }

        // Not reached: the encrypted channel is off (PMSConstants).
        @Override
        public void pmsBdtlsRequest(String url, String body, Object callback) {
        }
    };

    private PMSRuntime() {
    }

    public static IPMS getPMSContext() {
        return CONTEXT;
    }
}
