/*
 * Runnable that defers preparation: it captures a runtime and a status callback when built, and
 * when run it passes that callback to the runtime's handlePrepareRuntime.
 */
package com.baidu.swan.apps.core.turbo;

public class SwanAppCoreRuntime$10 implements Runnable {
    public final SwanAppCoreRuntime this$0;
    public final SwanAppCoreRuntime.PrepareStatusCallback val$callback;

    public SwanAppCoreRuntime$10(SwanAppCoreRuntime runtime, SwanAppCoreRuntime.PrepareStatusCallback prepareStatusCallback) {
        this.this$0 = runtime;
        this.val$callback = prepareStatusCallback;
    }

    @Override
    public void run() {
        this.this$0.handlePrepareRuntime(this.val$callback);
    }
}
