/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import android.content.Context;
import com.baidu.swan.apps.adaptation.webview.ISwanAppWebViewWidget;

/**
 * The engine's IWebViewManagerFactory:
 * only the members the project's code implements or calls.
 */
public interface IWebViewManagerFactory {

    /**
     * Makes a web-view widget for an ad or agreement page; the stand-in's widget has no web view.
     */
    default com.baidu.swan.apps.adaptation.webview.ISwanAppWebViewWidget createAdWebViewWidget(android.content.Context context) {
        return new com.baidu.swan.apps.adaptation.webview.ISwanAppWebViewWidget() {
        };
    }

    default ISwanAppWebViewWidget createSimpleH5Widget(Context context) {
        return null;
    }
}
