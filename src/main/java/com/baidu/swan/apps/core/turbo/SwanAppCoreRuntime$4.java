/*
 * Callback for a retried preparation. Its ready handler has no effect, and toString puts "retry"
 * directly before the base description with no separating space.
 */
package com.baidu.swan.apps.core.turbo;

import androidx.annotation.NonNull;

public class SwanAppCoreRuntime$4 extends SwanAppCoreRuntime.PrepareStatusCallback {
    public final SwanAppCoreRuntime this$0;

    public SwanAppCoreRuntime$4(SwanAppCoreRuntime this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void onReady(SwanAppCoreRuntime runtime) {
        // Nothing to do once a retried preparation is ready.
    }

    @Override
    @NonNull
    public String toString() {
        return "retry" + super.toString();
    }
}
