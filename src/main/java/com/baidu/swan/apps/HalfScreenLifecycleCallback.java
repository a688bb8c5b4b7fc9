/*
 * Bridges the half-screen view's lifecycle events to the activity that hosts it: closing the
 * screen finishes that activity, while switching to full or half screen does nothing here.
 */
package com.baidu.swan.apps;

import com.baidu.swan.api.interfaces.ISwanHalfScreenViewApp;

/**
 * 半屏形态小程序生命周期回调
 */
public class HalfScreenLifecycleCallback implements ISwanHalfScreenViewApp.LifecycleCallback {
    private final SwanAppHalfScreenActivity activity;

    /**
     * Construct with activity
     *
     * @param activity associated activity
     */
    public HalfScreenLifecycleCallback(SwanAppHalfScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScreenClosed() {
        activity.finish();
    }

    @Override
    public void onFullScreen() {
    }

    @Override
    public void onHalfScreen() {
    }
}
