/*
 * Completion callback for master preparation. It logs the finish and records the milestone in the
 * preload session. Then, under the runtime's master lock, it marks the master ready, sends queued
 * events and checks whether overall preparation can be reported.
 */
package com.baidu.swan.apps.core.turbo;

import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.core.master.isolation.PreloadCallback;
import com.baidu.swan.apps.performance.SwanAppPerformanceUBC;
import com.baidu.swan.apps.performance.UbcFlowEvent;

public class SwanAppCoreRuntime$13 implements PreloadCallback {
    public final SwanAppCoreRuntime this$0;

    public SwanAppCoreRuntime$13(SwanAppCoreRuntime this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onReady() {
        SwanAppLog.logToFile("SwanAppCoreRuntime", "prepareMaster finish.");
        SwanAppPerformanceUBC.requireSession("preload").record(new UbcFlowEvent("na_pre_load_master_ok"));
        // The flag change, the event flush and the status check all happen inside one lock, so
        // other code that holds mMasterLock sees them as a single step.
        synchronized (this.this$0.mMasterLock) {
            this.this$0.mIsMasterReady = true;
            this.this$0.dispatchPendingEvents();
            this.this$0.notifyPrepareStatusIfNeeded();
        }
    }
}
