/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.webview;

import com.baidu.swan.apps.core.container.NgWebView;
import android.view.MotionEvent;
import com.baidu.swan.apps.adaptation.webview.impl.WebViewPaintTiming;

/**
 * A page of a running mini-program.
 */
public interface ISwanAppSlaveManager<T extends NgWebView> extends ISwanAppWebViewManager<T> {
    /**
     * The widget web view the page holds; none here.
     */
    default ISwanAppWebViewWidget getWebViewWidget() {
        return null;
    }

    /**
     * The page's web view; none here.
     */

    /**
     * Hides the soft keyboard the page opened, if any.
     */
    default void checkInputMethod() {
    }

    default boolean isT7WebView() {
        return false;
    }

    default boolean isSlidable(MotionEvent motionEvent) {
        return false;
    }

    default ISwanAppWebViewWidget getWindowWebViewWidget(String text) {
        return null;
    }

    default WebViewPaintTiming getPaintTiming() {
        return null;
    }
}
