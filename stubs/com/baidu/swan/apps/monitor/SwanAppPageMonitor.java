/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.monitor;

import com.baidu.swan.apps.adaptation.webview.ISwanAppWebViewWidget;

public class SwanAppPageMonitor {
    public static SwanAppPageMonitor getInstance() {
        return null;
    }

    public void onWebViewWidgetInsert(ISwanAppWebViewWidget iSwanAppWebViewWidget) {
    }

    public void onWebViewWidgetRemove(ISwanAppWebViewWidget iSwanAppWebViewWidget) {
    }
}
