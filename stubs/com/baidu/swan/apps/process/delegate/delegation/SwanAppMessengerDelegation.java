/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.process.delegate.delegation;

import android.os.Bundle;

import com.baidu.swan.apps.SwanAppLibConfig;

/**
 * The engine's SwanAppMessengerDelegation:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppMessengerDelegation {
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;

    /** What the delegation answers; filled by execCall. */
    public final Bundle result = new Bundle();
    private boolean mFinished;

    /**
     * Marks the answer in result as complete.
     */
    public void finish() {
        mFinished = true;
    }

    public boolean isFinished() {
        return mFinished;
    }

    public void execCall(Bundle params) {
    }

    public String TAG;
}
