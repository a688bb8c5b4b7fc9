/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.cookieadapter.impl;

import java.util.List;

/**
 * The cookie bridge to a phone maker's host browser. No such host is present here: it holds no
 * cookies and stores none.
 */
public class OppoWebViewRefAdapterImpl {

    public String getCookieInOEMHostWebView() {
        return "";
    }

    public void storeCookieInOEMHostWebView(String url, List<String> cookies) {
    }
}
