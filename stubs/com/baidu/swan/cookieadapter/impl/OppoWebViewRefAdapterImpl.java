package com.baidu.swan.cookieadapter.impl;

import java.util.List;

/**
 * Stand-in for the mini-program engine's OppoWebViewRefAdapterImpl (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class OppoWebViewRefAdapterImpl {
    public static String getCookieInOEMHostWebView() { return null; }

    public void storeCookieInOEMHostWebView(String p0, List<String> p1) { }
}
