/*
 * Stand-in for the Sensors analytics auto-track SDK; its hooks do nothing.
 */
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.view.View;

import java.util.Map;

/**
 * Called after a WebView's loadUrl, to bridge the page's tracking; records nothing here.
 */
public final class JSHookAop {
    private JSHookAop() {
    }

    public static void loadUrl(View webView, String url) {
    }

    public static void loadUrl(View webView, String url, Map<String, String> headers) {
    }
}
