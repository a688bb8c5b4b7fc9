/*
 * UI-thread step that runs after the web view engine finishes initializing. Unless the runtime is
 * released, it updates the swan core and extension core, then prepares master and slave. Without a
 * swan core version it marks preload as failed and takes the fallback path instead.
 */
package com.baidu.swan.apps.core.turbo;

import android.util.Log;

public class SwanAppCoreRuntime$11$1 implements Runnable {
    public final SwanAppCoreRuntime$11 this$1;

    public SwanAppCoreRuntime$11$1(SwanAppCoreRuntime$11 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        if (SwanAppCoreRuntime.DEBUG) {
            new StringBuilder().append("prepareRuntime addBlinkInitListener do prepare. isReleased: ")
                    .append(this.this$1.this$0.mIsReleased);
        }
        // A released runtime must not be prepared again, so both branches return without touching
        // the cores or containers.
        if (this.this$1.this$0.mIsReleased) {
            if (SwanAppCoreRuntime.DEBUG) {
                Log.getStackTraceString(new Exception("runtime object is release."));
                return;
            }
            return;
        }
        this.this$1.this$0.updateSwanCoreIfNeeded();
        this.this$1.this$0.updateExtensionCoreIfNeeded();
        if (this.this$1.this$0.mSwanCoreVersion != null) {
            this.this$1.this$0.prepareMaster(this.this$1.val$useV8MasterFinalValue);
            this.this$1.this$0.prepareSlave();
            return;
        }
        SwanAppCoreRuntime.sPreloadState = PreloadState.LOAD_FAILED;
        this.this$1.this$0.handleFallbackCase();
    }
}
