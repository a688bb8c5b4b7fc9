/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.webview;

import com.baidu.swan.apps.core.container.NgWebView;

public interface ISwanAppWebViewManager<T extends NgWebView> {
    /**
     * The web view this manager drives; none here.
     */
    default T getWebView() {
        return null;
    }

    /**
     * The id of the managed web view; none here.
     */
    default String getWebViewId() {
        return null;
    }
}
