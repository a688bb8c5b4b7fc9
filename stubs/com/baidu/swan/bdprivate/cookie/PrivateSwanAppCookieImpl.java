/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdprivate.cookie;

import com.baidu.searchbox.http.cookie.CookieManager;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppCookie;

/**
 * The engine's PrivateSwanAppCookieImpl:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class PrivateSwanAppCookieImpl implements ISwanAppCookie {
    @Override
    public CookieManager createCookieManager() {
        return null;
    }
}
