/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.framework;

import android.content.res.Configuration;
import android.view.KeyEvent;

/**
 * Told of the app activity's lifecycle; every step does nothing unless overridden.
 */
public abstract class DefaultActivityCallback implements ISwanAppActivityCallback {
    /**
     * A key was pressed; not consumed unless overridden.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onActivityResumed() {
    }

    public void onActivityPaused() {
    }

    public void onActivityStopped() {
    }

    public void onActivityDestroyed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
