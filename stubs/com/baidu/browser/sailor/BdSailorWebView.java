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

    public void loadUrl(String text) {
    }

    public void setHttpAuthUsernamePassword(String text, String text2, String text3, String text4) {
    }

    public static void addToWebCache(String text, boolean flag) {
    }

    public boolean isDestroyed() {
        return false;
    }

    public BdSailorWebBackForwardList copyBackForwardList() {
        return new BdSailorWebBackForwardList();
    }

    public void goBackOrForward(int value) {
    }

    public void clearView() {
    }
}
