/*
 * Stand-in for the mini-program (swan) engine's cookie adapter: reads the host app's WebView
 * cookies from the system cookie store.
 */
package com.baidu.swan.cookieadapter;

import android.webkit.CookieManager;

/**
 * The host WebView's cookies.
 */
public final class HostWebViewCookieSyncHelper {

    private HostWebViewCookieSyncHelper() {
    }

    /**
     * The cookie header the host WebView sends to the domain, or null when it has none.
     */
    public static String hostWebViewCookieSync(String domain) {
        return CookieManager.getInstance().getCookie(domain);
    }
}
