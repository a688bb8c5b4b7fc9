/*
 * Deferred task that calls recoverGc on the captured master container.
 */
package com.baidu.swan.apps.core.turbo;

import com.baidu.swan.apps.core.master.SwanAppMasterContainer;
import com.baidu.swan.apps.core.master.V8MasterAdapter;

public class SwanAppCoreRuntime$15 implements Runnable {
    public final SwanAppMasterContainer val$master;
    public final SwanAppCoreRuntime this$0;

    public SwanAppCoreRuntime$15(SwanAppCoreRuntime this$0, SwanAppMasterContainer swanAppMasterContainer) {
        this.this$0 = this$0;
        this.val$master = swanAppMasterContainer;
    }

    @Override
    public void run() {
        // instanceof is false for null and for any other container type, so in those cases the run
        // does nothing.
        if (this.val$master instanceof V8MasterAdapter) {
            ((V8MasterAdapter) this.val$master).recoverGc();
        }
    }
}
