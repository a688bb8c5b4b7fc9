/*
 * Pull-to-refresh WebView that decides whether it can be pulled by asking the loaded page through
 * JavaScript, not by measuring scroll offsets. createRefreshableView goes through createWebView,
 * which attaches a bridge object under the script name "ptr". Each readiness check issues a
 * javascript: URL and answers from an AtomicBoolean flag.
 */
package com.baidu.commonkit.ui.pulltorefresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 下拉刷新的WebView，使用JS检测WebView是否滚动到顶部或底部
 */
public class PullToRefreshWebView2 extends PullToRefreshWebView {

    /**
     * Both flags start false, so pulling is refused until they are set to true.
     */
    private final AtomicBoolean pullDownReady = new AtomicBoolean(false);
    private final AtomicBoolean pullUpReady = new AtomicBoolean(false);
    private PtrJsBridge jsBridge;

    public PullToRefreshWebView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return createWebView(context, attrs);
    }

    @Override
    protected WebView createWebView(Context context, AttributeSet attrs) {
        WebView webView = super.createWebView(context, attrs);
        jsBridge = new PtrJsBridge();
        webView.addJavascriptInterface(jsBridge, "ptr");

        return webView;
    }

    @Override
    protected boolean isReadyForPullDown() {
        WebView webView = (WebView)getRefreshableView();
        webView.loadUrl("javascript:isReadyForPullDown();");
        SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:isReadyForPullDown();");
        // loadUrl runs the script asynchronously, so this reads the flag as it stands now, not the
        // outcome of the call just made.
        return this.pullDownReady.get();
    }

    @Override
    protected boolean isReadyForPullUp() {
        WebView webView = (WebView)getRefreshableView();
        webView.loadUrl("javascript:isReadyForPullUp();");
        SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:isReadyForPullUp();");
        return this.pullUpReady.get();
    }

    final class PtrJsBridge {

    }
}
