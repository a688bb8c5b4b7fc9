/*
 * Stand-in for the browser-kernel (webkit) SDK.
 */
package com.baidu.webkit.sdk;

/**
 * The browser kernel's settings of one web view.
 */
public class WebSettings {
    private boolean mForcePageCanBeScaled;

    /**
     * Whether the page may be zoomed even when it asks not to be.
     */
    public boolean getForcePageCanBeScaled() {
        return mForcePageCanBeScaled;
    }

    public void setForcePageCanBeScaled(boolean forcePageCanBeScaled) {
        mForcePageCanBeScaled = forcePageCanBeScaled;
    }
}
