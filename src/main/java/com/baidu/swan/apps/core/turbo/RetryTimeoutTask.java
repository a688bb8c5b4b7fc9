/*
 * Runs when the post-retry timeout message fires and decides whether the retry failed. It does
 * nothing in web mode, when the runtime has become ready, or while the retry counter is still
 * below its limit. Otherwise it logs master and slave readiness and reports a retry-timeout
 * stability event. In the foreground it also shows the launch error page, records the launch
 * failure and flushes logs. Unless the error code takes the web degrade path, it then finishes the
 * frame container task.
 */
package com.baidu.swan.apps.core.turbo;

import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.launch.error.LaunchError;
import com.baidu.swan.apps.lifecycle.SwanAppLifecycle;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.statistic.SwanAppLaunchUbc;
import com.baidu.swan.apps.trace.ErrCode;
import com.baidu.swan.apps.web.SwanWebModeUtils;

/**
 * 规定时间内重试是否成功
 */
public class RetryTimeoutTask implements Runnable {
    @Override
    public void run() {
        if (Swan.get().getApp().isWebModeStart()) {
            return;
        }
        SwanAppCoreRuntime runtime = SwanAppCoreRuntime.getInstance();
        if (runtime.isRuntimeReady()) {
            SwanAppLog.logToFile("SwanAppCoreRuntimeRetryManager", "Retry: successfully.");
            return;
        }
        // 重试次数是否抵达最大值
        if (!SwanAppCoreRuntimeRetryManager.isMaxRetryCount()) {
            return;
        }
        SwanAppLog.logToFile("SwanAppCoreRuntimeRetryManager", "isMasterReady:" + runtime.isMasterReady() + ",isSlaveReady:" +
                runtime.isSlaveReady());
        ErrCode errCode = new ErrCode().feature(5L).error(49L).detail("retry timeout");
        // 上报重试失败
        SwanAppCoreRuntimeRetryManager.reportRetryError(errCode);
        boolean isForeground = SwanAppLifecycle.get().isForeground();
        // 只有用户可感知的情况下才调用errorPage失败页
        if (isForeground) {
            LaunchError.handleLaunchErrorWithSource(SwanAppCoreRuntime.getContext(),
                    errCode, 0, Swan.get().getAppId(), 0);
            SwanAppLaunchUbc.onLaunchFailed(Swan.get().getApp().getInfo(), 0, errCode);
            // 刷新日志
            SwanAppRuntime.getSwanAppLogSystem().flush(false);
            // 当前正在发生web兜底，不走降级web路线
            if (SwanWebModeUtils.isDegradeWeb(String.valueOf(errCode.code()))) {
                return;
            }
        }
        // Reached in the background, or in the foreground when the code is not a degrade-web case.
        // The container is null-checked because none may exist.
        ISwanFrameContainer frameContainer = Swan.get().getSwanFrameContainer();
        if (frameContainer != null) {
            frameContainer.finishAndRemoveContainerTask();
        }
    }
}
