/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adlanding;

import android.content.Context;
import com.baidu.swan.apps.core.listener.DefaultWebViewWidgetListener;
import com.baidu.swan.apps.adaptation.webview.ISwanAppWebView;

public class SwanAppAdLandingWebViewWidget {
    public SwanAppAdLandingWebViewWidget(Context context) {
    }

    public Object setSwanAppWebViewWidgetListener(DefaultWebViewWidgetListener defaultWebViewWidgetListener) {
        return null;
    }

    public ISwanAppWebView getWebView() {
        return null;
    }

    public void loadUrl(Object value) {
    }
}
