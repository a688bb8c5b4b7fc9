package com.baidu.swan.apps.cookie;

import java.util.List;

/**
 * Stand-in for the mini-program engine's RealCookieManager (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class RealCookieManager {
    public String getCookie(String p0) { return null; }

    public void storeCookie(String p0, List<String> p1) { }
}
