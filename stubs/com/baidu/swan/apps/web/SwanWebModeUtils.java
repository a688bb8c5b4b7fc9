/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.web;

import com.baidu.swan.apps.model.SwanAppParam;

/**
 * Stand-in for the mini-program engine's web-mode helper (no mini-program runs in web mode here).
 */
public final class SwanWebModeUtils {

    private SwanWebModeUtils() {
    }

    /**
     * Page parameters of the web-mode page; none here.
     */
    public static SwanAppParam getWebModeSwanAppParam() {
        return null;
    }

    public static boolean isDegradeWeb(String text) {
        return false;
    }

    public static String getWebUrlFrom() {
        return null;
    }

    public static String appendWebUrlQuery(Object value) {
        return null;
    }
}
