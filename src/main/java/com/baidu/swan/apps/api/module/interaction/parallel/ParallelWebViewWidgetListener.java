/*
 * Turns web view widget callbacks into ParallelWebView error state and calls on its load listener.
 * The error callbacks record codes. onPageFinished marks first paint, reports pageVisible and then
 * either success or fail. shouldOverrideUrlLoading resets first paint and offers http(s) links to
 * the listener.
 */
package com.baidu.swan.apps.api.module.interaction.parallel;

import com.baidu.android.util.concurrent.UiThreadUtils;
import kotlin.text.StringsKt;
import com.baidu.swan.apps.core.listener.DefaultWebViewWidgetListener;
import com.baidu.swan.apps.network.SwanAppNetworkUtils;

public final class ParallelWebViewWidgetListener extends DefaultWebViewWidgetListener {
    private final ParallelWebView parallelWebView;

    public ParallelWebViewWidgetListener(ParallelWebView parallelWebView) {
        this.parallelWebView = parallelWebView;
    }

    @Override
    public void onPageFinished(String url) {
        // The outcome is decided from whatever error state has been stored by the time the page
        // finishes.
        this.parallelWebView.mIsFirstContentPaint = true;
        this.parallelWebView.recommendLoadListener.pageVisible();
        if (this.parallelWebView.isNeedShowErrorPage()) {
            this.parallelWebView.recommendLoadListener.fail(this.parallelWebView.isWebViewNetError());
        } else {
            this.parallelWebView.recommendLoadListener.success();
        }
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        // Errors with code -10 are ignored completely.
        if (errorCode != -10) {
            // While online, any error is stored as -8; offline, the raw code is kept. For example,
            // code -2 while online stores -8, and the posted check then calls fail(true).
            if (SwanAppNetworkUtils.isNetworkConnected()) {
                this.parallelWebView.setErrorCodeFromTag(-8);
            } else {
                this.parallelWebView.setErrorCodeFromTag(errorCode);
            }
            // The check is posted to the main handler, so the listener's fail runs on the main
            // thread.
            UiThreadUtils.getMainHandler().post(() -> checkErrorPage(this.parallelWebView));
        }
    }

    /**
     * Reports failure only; nothing is called when there is no error.
     */
    public static final void checkErrorPage(ParallelWebView this$0) {
        if (this$0.isNeedShowErrorPage()) {
            this$0.recommendLoadListener.fail(this$0.isWebViewNetError());
        }
    }

    @Override
    public void onReceivedHttpError(int statusCode) {
        // Statuses arriving after the page has finished are dropped, so they cannot turn a
        // reported success into an error state.
        if (!this.parallelWebView.mIsFirstContentPaint) {
            this.parallelWebView.mHttpErrorCode = statusCode;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        // A new navigation re-enables HTTP status recording.
        this.parallelWebView.mIsFirstContentPaint = false;
        // The prefix check is case-sensitive. When the listener returns true it takes the URL, and
        // the default loading is skipped.
        if ((url == null || !(StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false))) || !this.parallelWebView.recommendLoadListener.openContainerWithUrl(url)) {
            return super.shouldOverrideUrlLoading(url);
        }
        return true;
    }
}
