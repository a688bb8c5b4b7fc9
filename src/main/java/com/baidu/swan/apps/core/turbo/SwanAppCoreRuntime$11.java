/*
 * Listener for web view engine initialization that carries the master-type flag chosen by the
 * runtime into the next preparation step.
 */
package com.baidu.swan.apps.core.turbo;

import com.baidu.swan.apps.core.container.init.SwanAppWebViewInitListener;
import com.baidu.swan.apps.performance.SwanAppPerformanceUBC;
import com.baidu.swan.apps.performance.UbcFlowEvent;
import com.baidu.swan.apps.util.SwanAppUtils;

public class SwanAppCoreRuntime$11 implements SwanAppWebViewInitListener {
    public final SwanAppCoreRuntime this$0;
    public final boolean val$useV8MasterFinalValue;

    public SwanAppCoreRuntime$11(SwanAppCoreRuntime this$0, boolean z) {
        this.this$0 = this$0;
        this.val$useV8MasterFinalValue = z;
    }

    @Override
    public void onInitFinished() {
        // Records the init milestone in the preload performance session, then moves the remaining
        // work onto the UI thread through the nested runnable, which reads the captured flag.
        SwanAppPerformanceUBC.requireSession("preload").record(new UbcFlowEvent("na_pre_load_blink_init_ok"));
        SwanAppUtils.runOnUiThread(new SwanAppCoreRuntime$11$1(this));
    }
}
