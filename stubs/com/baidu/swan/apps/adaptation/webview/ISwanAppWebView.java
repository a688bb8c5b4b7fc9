/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.webview;

import android.view.View;
import com.baidu.browser.sailor.ISailorDownloadListener;

/**
 * A web view of the engine, as the pages use it.
 */
public interface ISwanAppWebView {
    /**
     * The web view as an Android view.
     */
    View covertToView();

    /**
     * Whether the page history has an entry to go back to; no page is loaded here.
     */
    default boolean canGoBack() {
        return false;
    }

    default void goBack() {
    }

    default int getWebViewScrollY() {
        return 0;
    }

    default Object setDownloadListener(ISailorDownloadListener iSailorDownloadListener) {
        return null;
    }
}
