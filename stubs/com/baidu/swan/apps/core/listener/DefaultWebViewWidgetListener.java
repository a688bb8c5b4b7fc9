/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.listener;

/**
 * Listener of a web-view widget whose callbacks do nothing until overridden.
 */
public class DefaultWebViewWidgetListener {
    /**
     * The loaded page reported its title.
     */
    public void onReceivedTitle(String title) {
    }

    public void onPageFinished(String url) {
    }

    public boolean shouldOverrideUrlLoading(String url) {
        return false;
    }

    public void goBack() {
    }

    public void onReceivedError(int errorCode, String description, String failingUrl) {
    }

    public void onReceivedHttpError(int statusCode) {
    }
}
