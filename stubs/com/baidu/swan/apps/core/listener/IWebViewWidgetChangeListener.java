/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.listener;

import com.baidu.swan.apps.adaptation.webview.ISwanAppWebViewWidget;

public interface IWebViewWidgetChangeListener {
    void onWebViewWidgetInsert(ISwanAppWebViewWidget iSwanAppWebViewWidget);

    void onWebViewWidgetRemove(ISwanAppWebViewWidget iSwanAppWebViewWidget);
}
