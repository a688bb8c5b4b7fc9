/*
 * Stand-in for the sailor browser-kernel SDK.
 */
package com.baidu.browser.sailor;

import android.content.Context;
import android.widget.FrameLayout;

import com.baidu.webkit.sdk.WebView;

/**
 * The sailor kernel's web view container.
 */
public class BdSailorWebView extends FrameLayout {
    public BdSailorWebView(Context context) {
        super(context);
    }

    /**
     * The kernel web view this container shows; no kernel runs here.
     */
    public WebView getCurrentWebView() {
        return null;
    }
}
