/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import com.baidu.searchbox.http.cookie.CookieManager;

/**
 * The engine's ISwanAppCookie:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppCookie {
    /**
     * The cookie store for the engine's requests.
     */
    CookieManager createCookieManager();
}
