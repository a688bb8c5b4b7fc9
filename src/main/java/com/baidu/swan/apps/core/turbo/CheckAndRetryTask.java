/*
 * Runs when the delayed readiness check fires on the retry handler. It starts one core runtime
 * retry only if the app did not start in web mode, the runtime is still not ready and the retry
 * counter is below its limit, then reports a start-retry stability event.
 */
package com.baidu.swan.apps.core.turbo;

import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.trace.ErrCode;

/**
 * 开始重试前做的检查
 */
public class CheckAndRetryTask implements Runnable {
    @Override
    public void run() {
        if (Swan.get().getApp().isWebModeStart()) {
            return;
        }
        // runtime is ready ,return
        if (SwanAppCoreRuntime.getInstance().isRuntimeReady()) {
            SwanAppLog.logToFile("SwanAppCoreRuntimeRetryManager", "checkAndRetry: runtimeReady is true, return.");
            return;
        }
        // With RETRY_MAX_COUNT at 1, a counter of 0 lets the retry go ahead, and a counter of 1 or
        // more stops it here.
        if (SwanAppCoreRuntimeRetryManager.isMaxRetryCount()) {
            SwanAppLog.logToFile("SwanAppCoreRuntimeRetryManager", "checkAndRetry: over max retry count, return.");
            return;
        }

        // Queue the 16000 ms timeout check only if none is already waiting, so repeated checks
        // never stack timeout messages. The handler is created on the main looper if no earlier
        // step made one.
        boolean isMonitoring = SwanAppCoreRuntimeRetryManager.sRetryHandler != null && SwanAppCoreRuntimeRetryManager.sRetryHandler.isMonitoring();
        if (!isMonitoring) {
            if (SwanAppCoreRuntimeRetryManager.sRetryHandler == null) {
                SwanAppCoreRuntimeRetryManager.sRetryHandler = new SwanAppCoreRuntimeRetryManager.RetryHandler(Swan.get().getMainLooper());
            }
            SwanAppCoreRuntimeRetryManager.sRetryHandler.scheduleRetryMonitor();
        }
        SwanAppLog.logToFile("SwanAppCoreRuntimeRetryManager", "start retry runtime.");
        // 真正发起重试
        SwanAppCoreRuntime.release(false, true);
        SwanAppCoreRuntimeRetryManager.reportRetryError(new ErrCode().feature(5L).error(49L).detail("start retry"));
    }
}
