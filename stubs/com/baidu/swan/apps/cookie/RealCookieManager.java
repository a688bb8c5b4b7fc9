/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.cookie;

import android.webkit.CookieManager;

import java.util.List;

/**
 * The engine's cookie store, kept in the system WebView cookie store.
 */
public class RealCookieManager implements com.baidu.searchbox.http.cookie.CookieManager {

    /**
     * Cookies for {@code url}, "" when there are none.
     */
    public String getCookie(String url) {
        String cookie = CookieManager.getInstance().getCookie(url);
        return cookie == null ? "" : cookie;
    }

    /**
     * Stores each cookie line of {@code cookies} for {@code url}.
     */
    public void storeCookie(String url, List<String> cookies) {
        if (cookies == null) {
            return;
        }
        CookieManager manager = CookieManager.getInstance();
        for (String cookie : cookies) {
            manager.setCookie(url, cookie);
        }
    }
}
