/*
 * Picks the wait before the first readiness check from the device's performance class and queues
 * it on the shared retry handler. It clears everything the handler had queued first, so each run
 * restarts the countdown.
 */
package com.baidu.swan.apps.core.turbo;

import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.runtime.Swan;

/**
 * 规定时间做检查核池状态
 */
public class CheckRuntimeRetryTask implements Runnable {
    @Override
    public void run() {
        // 检测低性能设备
        boolean isLowDevice = SwanAppRuntime.getSwanDevicePerformance().isLowPerformanceDevice();
        // A low-end device waits 16000 ms and any other device 14000 ms before CheckAndRetryTask
        // runs.
        final int timeoutMs = isLowDevice ? SwanAppCoreRuntimeRetryManager.RETRY_LOW_END_DEVICE_TIMEOUT_MS :
                SwanAppCoreRuntimeRetryManager.RETRY_HIGH_END_DEVICE_TIMEOUT_MS;
        SwanAppLog.logToFile("SwanAppCoreRuntimeRetryManager", "#checkRuntimeRetry isLowDevice=" + isLowDevice + " timeoutMs=" + timeoutMs);
        if (SwanAppCoreRuntimeRetryManager.sRetryHandler == null) {
            SwanAppCoreRuntimeRetryManager.sRetryHandler = new SwanAppCoreRuntimeRetryManager.RetryHandler(Swan.get().getMainLooper());
        }
        SwanAppCoreRuntimeRetryManager.sRetryHandler.resetHandler();
        SwanAppCoreRuntimeRetryManager.sRetryHandler.scheduleRetry(timeoutMs);
    }
}
