/*
 * UI-thread step that launches the first page once preparation is ready, using the launch and load
 * info captured by the enclosing callback.
 */
package com.baidu.swan.apps.core.turbo;

import com.baidu.swan.apps.performance.SwanAppPerformanceUBC;
import com.baidu.swan.apps.performance.UbcFlowEvent;
import com.baidu.swan.apps.stable.SwanAppStabilityTracer;
import com.baidu.swan.apps.statistic.SwanAppLaunchUbc;

public class SwanAppCoreRuntime$5$1 implements Runnable {
    public final SwanAppCoreRuntime$5 this$1;
    public final SwanAppCoreRuntime val$runtime;

    public SwanAppCoreRuntime$5$1(SwanAppCoreRuntime$5 this$1, SwanAppCoreRuntime swanAppCoreRuntime) {
        this.this$1 = this$1;
        this.val$runtime = swanAppCoreRuntime;
    }

    @Override
    public void run() {
        // The core-wait success event is reported whenever the enclosing callback asked for it,
        // even if the runtime turns out to be released.
        if (this.this$1.val$needCalcCoreWaitRadio) {
            SwanAppLaunchUbc.onCoreWaitUBC("core_wait_success");
        }
        // A released runtime stops the launch here and reports an unsuccessful launch instead.
        if (this.val$runtime.mIsReleased) {
            SwanAppLaunchUbc.onLaunchUnsuccessUBC(301);
            return;
        }
        SwanAppPerformanceUBC.requireSession("startup").record(new UbcFlowEvent("na_pre_load_ok"));
        SwanAppStabilityTracer.getInstance().recordTrace("na_pre_load_ok");
        // The preload session is merged into startup before the first page launches; the launch
        // info is recorded into startup only after launchFirstPage returns.
        SwanAppPerformanceUBC.mergeSession("preload", "startup");
        this.this$1.this$0.launchFirstPage(this.val$runtime, this.this$1.val$launchInfo, this.this$1.val$loadInfo);
        SwanAppPerformanceUBC.recordFromLaunchInfoForStartup(this.this$1.val$launchInfo, false);
    }
}
