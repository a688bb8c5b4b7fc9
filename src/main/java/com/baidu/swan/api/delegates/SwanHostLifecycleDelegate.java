/*
 * Activity lifecycle listener that, on each app foreground or background transition, runs the base
 * handling and then forwards the same activity to SwanAppApi.getHostLifecycle().
 */
package com.baidu.swan.api.delegates;

import android.app.Activity;

import com.baidu.searchbox.appframework.SimpleActivityLifeCycle;
import com.baidu.swan.api.SwanAppApi;

/**
 * Forwards the host's foreground/background transitions to the swan host lifecycle.
 */
public class SwanHostLifecycleDelegate extends SimpleActivityLifeCycle {

    @Override
    public void onBackgroundToForeground(Activity activity) {
        super.onBackgroundToForeground(activity);
        // Forwarding happens only after the superclass has handled the transition.
        SwanAppApi.getHostLifecycle().onBackgroundToForeground(activity);
    }

    @Override
    public void onForegroundToBackground(Activity activity) {
        super.onForegroundToBackground(activity);
        SwanAppApi.getHostLifecycle().onForegroundToBackground(activity);
    }
}
