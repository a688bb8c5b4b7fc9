/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.lifecycle.process;

import android.app.Activity;

public interface IProcessLifecycleObserver {
    LifecycleProcessType whichProcess();

    void onForegroundStateChange(boolean isForeground, Activity activity);
}
