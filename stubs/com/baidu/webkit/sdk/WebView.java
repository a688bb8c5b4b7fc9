/*
 * Stand-in for the browser-kernel (webkit) SDK.
 */
package com.baidu.webkit.sdk;

import android.content.Context;

/**
 * The browser kernel's WebView.
 */
public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public int getTouchMode() {
        return 0;
    }
}
