/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.webview;

import com.baidu.swan.apps.core.container.NgWebView;
import com.baidu.swan.apps.component.base.SwanAppBaseComponentModel;

/**
 * A web-view widget inside a mini-program page.
 */
public interface ISwanAppWebViewWidget<T extends NgWebView> extends ISwanAppWebViewManager<T>, ISwanAppSlaveManager<T> {
    /**
     * The widget's web view; none here.
     */

    default void setParams(com.baidu.swan.apps.scheme.actions.www.WWWParams params) {
    }

    default void setSwanAppWebViewWidgetListener(com.baidu.swan.apps.core.listener.DefaultWebViewWidgetListener listener) {
    }

    /**
     * Puts the web view into the container.
     */
    default void addView(android.widget.FrameLayout container, android.view.View webView) {
        container.addView(webView);
    }

    /**
     * Loads the page; no page is loaded here.
     */
    default void loadUrl(String url) {
    }

    default SwanAppBaseComponentModel getParams() {
        return null;
    }

    default void addOnScrollChangedListener(Object value) {
    }

    default void removeOnScrollChangedListener(Object value) {
    }

    default void destroy() {
    }
}
