/*
 * Stand-in for the sailor browser-kernel SDK.
 */
package com.baidu.browser.sailor;

/**
 * One entry of a web view's history.
 */
public class BdSailorWebHistoryItem {
    private final String mUrl;

    public BdSailorWebHistoryItem(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
