/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.safe.webview;

public interface WebSafeCheckers {
    public interface CheckUrlCallback {
        void onFail(int err, String errMsg);

        void onSuccess();
    }

    static boolean checkUrlIsWXPay(String text) {
        return false;
    }

    static boolean checkUrlisAliPay(String text) {
        return false;
    }

    static boolean checkWebDomain(Object value) {
        return false;
    }
}
