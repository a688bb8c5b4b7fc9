/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.process.ipc;

import android.os.Bundle;

/**
 * The result of a call into the main process: ok with a result bundle, or failed.
 */
public class SwanProcessCallResult {
    public final Bundle mResult;
    private final boolean mOk;

    public SwanProcessCallResult(boolean ok, Bundle result) {
        mOk = ok;
        mResult = result == null ? new Bundle() : result;
    }

    public boolean isOk() {
        return mOk;
    }
}
