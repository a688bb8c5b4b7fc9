/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.alliance.login.ioc;

import com.baidu.browser.sailor.BdSailorWebView;

public class AllianceLoginRuntime {
    public static final AllianceLoginRuntime INSTANCE = new AllianceLoginRuntime();

    public static void handleReceivedLoginRequest(BdSailorWebView bdSailorWebView, String text, String text2, String text3) {
    }
}
