/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.view;

import android.content.Context;

import com.baidu.browser.sailor.BdSailorWebView;

public class SwanAppSimpleH5Widget {
    protected final Context mContext;

    public SwanAppSimpleH5Widget(Context context) {
        mContext = context;
    }

    public void handleReceivedLoginRequest(BdSailorWebView webView, String str, String str2, String str3) {
    }

    public String getFrameName() {
        return null;
    }
}
