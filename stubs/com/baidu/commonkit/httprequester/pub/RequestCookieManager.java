/*
 * Stands in for commonkit's RequestCookieManager (cookie jar of the commonkit http library, not in
 * the tree): a working OkHttp CookieJar over the WebView cookie store (android.webkit.CookieManager),
 * so API requests, WebSocket and WebView pages share one set of cookies (BDUSS, BAIDUID, ...).
 */
package com.baidu.commonkit.httprequester.pub;

import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class RequestCookieManager implements CookieJar {

    private static RequestCookieManager instance;

    public static synchronized RequestCookieManager getInstance() {
        if (instance == null) {
            instance = new RequestCookieManager();
        }
        return instance;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        CookieManager manager = CookieManager.getInstance();
        for (Cookie cookie : cookies) {
            manager.setCookie(url.toString(), cookie.toString());
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        String header = CookieManager.getInstance().getCookie(url.toString());
        if (header == null) {
            return cookies;
        }
        for (String pair : header.split(";")) {
            Cookie cookie = Cookie.parse(url, pair.trim());
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
