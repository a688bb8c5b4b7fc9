/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.slave;

import com.baidu.swan.apps.core.container.OnWebViewHookHandler;
import com.baidu.swan.apps.scheme.actions.www.WWWParams;
import com.baidu.swan.apps.core.container.NgWebView;

public class SwanAppWebViewWidget implements OnWebViewHookHandler {
    public static class LoadUrlListener {
    }

    /**
     * The error page a web-view widget shows over a page that could not load.
     */
    public static class WWWErrorView {
        private boolean mShown;

        public void showErrorView(String url) {
            mShown = true;
        }

        public void hideErrorView() {
            mShown = false;
        }
    }

    /**
     * The web client of a widget's web view.
     */
    public static class WebViewWidgetClient {
        public SwanAppWebViewWidget this$0;

        public void executeInjection(WWWParams wWWParams) {
        }
    }

    private final WWWErrorView mDomainErrorView = new WWWErrorView();
    private NgWebView mWebView;

    public WWWErrorView getDomainErrorView() {
        return mDomainErrorView;
    }

    /**
     * The widget's web view; no page is shown here, so none.
     */
    public NgWebView getWebView() {
        return mWebView;
    }

    public void showNetworkErrorView(String url, boolean keepWebPage) {
        mDomainErrorView.showErrorView(url);
    }

    /**
     * Whether pages are checked against the allowed domains before loading; not here.
     */
    public boolean shouldCheckWebDomain() {
        return false;
    }

    public static void sendWebViewErrMsg(WWWParams wWWParams, String text, int value, String text2) {
    }

    @Override
    public boolean hookCanGoBack(boolean canGoBack) {
        return canGoBack;
    }

    @Override
    public boolean hookGoBack() {
        return false;
    }
}
