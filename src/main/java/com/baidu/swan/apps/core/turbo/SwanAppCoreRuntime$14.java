/*
 * Page-load callback for the web view slave: when a page finishes it logs the URL, records the
 * slave milestone in the preload session, marks the slave ready and asks the runtime to check
 * whether preparation is complete.
 */
package com.baidu.swan.apps.core.turbo;

import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.core.SwanAppWebPageCallback;
import com.baidu.swan.apps.performance.SwanAppPerformanceUBC;
import com.baidu.swan.apps.performance.UbcFlowEvent;

public class SwanAppCoreRuntime$14 extends SwanAppWebPageCallback {
    public final SwanAppCoreRuntime this$0;

    public SwanAppCoreRuntime$14(SwanAppCoreRuntime this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onPageFinished(String url) {
        SwanAppLog.logToFile("SwanAppCoreRuntime", "prepare WebView-Slave finish. url: " + url);
        SwanAppPerformanceUBC.requireSession("preload").record(new UbcFlowEvent("na_pre_load_slave_ok"));
        this.this$0.mIsSlaveReady = true;
        this.this$0.notifyPrepareStatusIfNeeded();
    }
}
