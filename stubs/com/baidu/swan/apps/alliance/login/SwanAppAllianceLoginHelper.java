/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.alliance.login;

import com.baidu.swan.apps.account.OnSwanAppLoginResultListener;

public class SwanAppAllianceLoginHelper {
    public static final SwanAppAllianceLoginHelper INSTANCE = new SwanAppAllianceLoginHelper();

    public static boolean isLogin() {
        return false;
    }

    public static void login(OnSwanAppLoginResultListener onSwanAppLoginResultListener) {
    }

    public static boolean isAllianceLogin() {
        return false;
    }
}
