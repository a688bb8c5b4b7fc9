/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.ipc.delegate;

import android.app.Activity;
import android.os.Bundle;

/**
 * Work the engine runs in the main process through an agent activity: onExec starts it, the
 * answer goes into mResult.
 */
public class SwanActivityDelegation {
    /** What the caller passed. */
    public final Bundle mParams = new Bundle();

    /** What the delegation answers. */
    public final Bundle mResult = new Bundle();

    public boolean onExec() {
        return false;
    }

    public boolean isLegal() {
        return false;
    }

    public Activity getAgent() {
        return null;
    }

    public void finish() {
    }
}
