/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.cookieadapter.ioc;

import java.util.List;

public interface IOEMHostWebViewRefAdapter {
    String getCookieInOEMHostWebView();

    void storeCookieInOEMHostWebView(String url, List<String> cookieList);
}
