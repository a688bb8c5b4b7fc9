/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.process.ipc;

import android.os.Bundle;

/**
 * Calls a delegation in the main process and waits for its result. The engine's processes are not
 * here, so a call answers as a failed one.
 */
public class SwanProcessCallManager {
    public static SwanProcessCallResult callMainProcessSyncResult(Class<?> delegation, Bundle params) {
        return new SwanProcessCallResult(false, null);
    }
}
