/*
 * Stand-in for the browser-kernel (webkit) SDK.
 */
package com.baidu.webkit.sdk;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The browser kernel's WebView: a view that holds the kernel, with the kernel's own settings.
 */
public class WebView extends FrameLayout {
    private final WebSettings mSettings = new WebSettings();

    public WebView(Context context) {
        super(context);
    }

    public WebSettings getSettings() {
        return mSettings;
    }

    public int getTouchMode() {
        return 0;
    }
}
