/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdprivate.extensions.loginauthmobile;

public class LoginAndGetMobileStatics {
    public static void onComponentLoginAndGetMobile(String text, String text2, Object value) {
    }

    public static void onLoginAndGetMobile(StaticsData staticsData) {
    }
}
