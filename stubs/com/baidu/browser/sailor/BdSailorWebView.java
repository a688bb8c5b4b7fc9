/*
 * Stand-in for the sailor browser-kernel SDK.
 */
package com.baidu.browser.sailor;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The sailor kernel's web view container.
 */
public class BdSailorWebView extends FrameLayout {
    public BdSailorWebView(Context context) {
        super(context);
    }
}
