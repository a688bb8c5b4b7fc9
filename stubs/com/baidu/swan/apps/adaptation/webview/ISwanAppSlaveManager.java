/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.webview;

import com.baidu.swan.apps.core.container.NgWebView;

/**
 * A page of a running mini-program.
 */
public interface ISwanAppSlaveManager {
    /**
     * The widget web view the page holds; none here.
     */
    default ISwanAppWebViewWidget getWebViewWidget() {
        return null;
    }

    /**
     * The page's web view; none here.
     */
    default NgWebView getWebView() {
        return null;
    }

    /**
     * Hides the soft keyboard the page opened, if any.
     */
    default void checkInputMethod() {
    }
}
