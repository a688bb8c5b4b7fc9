/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.api.interfaces;

import android.app.Activity;

public interface ISwanHostLifecycle {
    void onBackgroundToForeground(Activity activity);

    void onForegroundToBackground(Activity activity);
}
