/*
 * Stand-in for the mini-program (swan) engine's web-view widget of ad and agreement pages: a plain
 * Android web view inside the sailor container loads the page's address.
 */
package com.baidu.swan.apps.adaptation.webview;

import android.content.Context;
import android.webkit.WebView;

import com.baidu.swan.apps.core.container.NgWebView;

public class AdWebViewWidget implements ISwanAppWebViewWidget {
    private final PlainWebView webView;

    public AdWebViewWidget(Context context) {
        webView = new PlainWebView(context);
    }

    @Override
    public NgWebView getWebView() {
        return webView;
    }

    @Override
    public void loadUrl(String url) {
        webView.web.loadUrl(url);
    }

    /** The engine's web view over the platform's. */
    static class PlainWebView extends NgWebView {
        final WebView web;

        PlainWebView(Context context) {
            super(context);
            web = new WebView(context);
            addView(web, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        public boolean canGoBack() {
            return web.canGoBack();
        }

        public void goBack() {
            web.goBack();
        }
    }
}
