package com.baidu.newbridge;

import com.baidu.newbridge.activity.web.WebViewFragment;
import com.baidu.newbridge.company.n.view.DynamicWebView;
import com.baidu.newbridge.company.n.view.TouchFrameLayout;

/**
 * Runs once the fragment transaction is committed and hands the web fragment and its touch layout,
 * bound at construction, back to the dynamic web view.
 */
public final class AttachFragmentRunnable implements Runnable {
    public final DynamicWebView owner;
    public final WebViewFragment fragment;
    public final TouchFrameLayout layout;

    public AttachFragmentRunnable(DynamicWebView owner, WebViewFragment fragment, TouchFrameLayout layout) {
        this.owner = owner;
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void run() {
        DynamicWebView.onFragmentCommitted(owner, fragment, layout);
    }
}
