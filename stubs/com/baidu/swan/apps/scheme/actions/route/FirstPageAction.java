/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.scheme.actions.route;

public class FirstPageAction {
    public static void startWebModeUrl(String text) {
    }

    public static void startWebModeFirstPage() {
    }

    public static Object getSwanAppWebUrl() {
        return null;
    }
}
