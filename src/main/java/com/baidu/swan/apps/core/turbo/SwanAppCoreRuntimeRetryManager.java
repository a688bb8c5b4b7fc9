/*
 * Holds the shared state for retrying core runtime initialization: a retry counter, one static
 * Handler on the main looper, and the two task instances it dispatches. startRetryMonitor posts
 * CheckRuntimeRetryTask to an IO thread, which queues a delayed check message. When that message
 * fires, CheckAndRetryTask may retry and queue the timeout message, which RetryTimeoutTask then
 * handles. Because isMaxRetryCount gates both the retry and the failure report, the order of
 * addRetryCount and resetRetryCount calls decides which one acts.
 */
package com.baidu.swan.apps.core.turbo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.statistic.SwanAppUBCStatistic;
import com.baidu.swan.apps.statistic.event.SwanAppStabilityEvent;
import com.baidu.swan.apps.trace.ErrCode;
import com.baidu.swan.apps.util.SwanAppExecutorUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * <pre>
 * 核池重试管理类
 *
 *     SwanAppCoreRuntimeRetryManager#startRetryMonitor ->
 *     延时检查任务: 高性能14s 低性能16s -> 核已就绪 -> 结束
 *                                        |
 *                                       核未就绪 -> 重启核 & 开始超时监听(16s)
 * </pre>
 */
public final class SwanAppCoreRuntimeRetryManager {

    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;
    public static final String TAG = "SwanAppCoreRuntimeRetryManager";
    /**
     * 重试后等待核初始化的最大超时
     */
    public static final int RETRY_PROCESS_TIMEOUT_MS = 16000;
    /**
     * 重试核池初始化最大超时（高性能设备）
     */
    public static final int RETRY_HIGH_END_DEVICE_TIMEOUT_MS = 5000 + 9000;
    /**
     * 低性能设备忍耐时间提高+2s
     */
    public static final int RETRY_LOW_END_DEVICE_TIMEOUT_MS = 5000 + 11000;
    /**
     * 最大重试次数
     */
    public static final int RETRY_MAX_COUNT = 1;
    /**
     * 重试次数初始值
     */
    public static final int INIT_RETRY_COUNT = 0;
    /**
     * 统计当前swan app 核初始化重试的次数
     * see {@link #addRetryCount()} {@link #resetRetryCount()}
     */
    public static final AtomicInteger RETRY_COUNTER = new AtomicInteger(INIT_RETRY_COUNT);
    /**
     * Created by whichever task first finds it null, always on the main looper. Its messages are
     * therefore dispatched on the main thread even when CheckRuntimeRetryTask schedules them from
     * an IO thread.
     */
    public static RetryHandler sRetryHandler;
    /**
     * Single shared instances, run directly from dispatchMessage rather than posted as callbacks.
     */
    public static final Runnable START_RETRY_MONITOR_TASK = new CheckAndRetryTask();
    public static final Runnable REAL_RETRY_MONITOR_TASK = new RetryTimeoutTask();

    public static class RetryHandler extends Handler {
        public static final int HANDLER_TOKEN_START_RETRY = 1001;
        public static final int HANDLER_TOKEN_REAL_RETRY = 1002;

        public RetryHandler(@NonNull Looper looper) {
            super(looper);
        }

        /**
         * Overriding dispatchMessage instead of handleMessage means message codes are matched
         * here, and the matching task runs synchronously on the looper thread. Any other code is
         * ignored.
         */
        @Override
        public void dispatchMessage(@NonNull Message message) {
            switch (message.what) {
                // 延时执行的任务,规定时间后还没有初始化成功才会发起重试
                case HANDLER_TOKEN_START_RETRY:
                    START_RETRY_MONITOR_TASK.run();
                    break;
                // 重试后的超时监听,检查重试是否成功
                case HANDLER_TOKEN_REAL_RETRY:
                    REAL_RETRY_MONITOR_TASK.run();
                    break;
                default:
                    break;
            }
        }

        /**
         * 检查延时重试任务是否在排队中
         */
        public boolean isRunning() {
            return hasMessages(HANDLER_TOKEN_START_RETRY);
        }

        /**
         * 检查定时任务是否在监听中
         */
        public boolean isMonitoring() {
            return hasMessages(HANDLER_TOKEN_REAL_RETRY);
        }

        /**
         * 规定时间后去检查进程状态，是否需要重试
         */
        public void scheduleRetry(int timeoutMs) {
            // The message carries only its what code, which is how isRunning finds it through
            // hasMessages.
            sendEmptyMessageDelayed(HANDLER_TOKEN_START_RETRY, timeoutMs);
        }

        /**
         * 重试后实时监听,规定时间没有初始化成功，上报错误
         */
        public void scheduleRetryMonitor() {
            sendEmptyMessageDelayed(HANDLER_TOKEN_REAL_RETRY, RETRY_PROCESS_TIMEOUT_MS);
        }

        /**
         * 移除所有 callback 和 message
         */
        public void resetHandler() {
            // Passing null clears every queued message and callback on this handler, including
            // both retry codes.
            removeCallbacksAndMessages(null);
            removeCallbacks(START_RETRY_MONITOR_TASK);
            removeCallbacks(REAL_RETRY_MONITOR_TASK);
        }
    }

    private SwanAppCoreRuntimeRetryManager() {

    }

    /**
     * 开启重试,并不是重启核,只有过了规定时间之后还没有初始化成功才会触发
     *
     * @param need true:总是重新开始计时
     *             false:已有延时任务排队时不再重复开启
     */
    public static void startRetryMonitor(boolean need) {
        // With need=false and a check already queued, the method returns without work. With
        // need=true, or with no queued check, it posts a task that clears the queue and restarts
        // the countdown.
        boolean isRunning = sRetryHandler != null && sRetryHandler.isRunning();
        // 不需要重试&重试队列中已经存在任务
        if (!need && isRunning) {
            return;
        }
        SwanAppExecutorUtils.postOnIO(new CheckRuntimeRetryTask(), "SwanAppCoreRuntimeRetryManager#checkRuntimeRetry");
    }

    /**
     * 重置重试loop
     */
    public static void resetRetryMonitor() {
        if (sRetryHandler != null) {
            sRetryHandler.resetHandler();
        }
    }

    public static void addRetryCount() {
        // incrementAndGet counts each concurrent call exactly once and logs the new value.
        SwanAppLog.logToFile(TAG, "addRetryCount: " + RETRY_COUNTER.incrementAndGet());
    }

    /**
     * 当前的核池重试次数 是否抵达上限
     * see {@link SwanAppCoreRuntimeRetryManager#RETRY_MAX_COUNT}
     */
    public static boolean isMaxRetryCount() {
        // With RETRY_MAX_COUNT at 1, a counter of 0 gives false, and 1 or more gives true.
        return RETRY_COUNTER.get() >= RETRY_MAX_COUNT;
    }

    /**
     * 重置重试次数
     */
    public static void resetRetryCount() {
        RETRY_COUNTER.set(INIT_RETRY_COUNT);
    }

    /**
     * 上报重试错误（仅 frameType 为 0 时）
     */
    public static void reportRetryError(ErrCode errorCode) {

        SwanApp launchedApp = Swan.get().getApp();
        // With no launched app there is nothing to attribute the event to, so it is dropped
        // without a report.
        if (launchedApp == null) {
            return;
        }
        int frameType = launchedApp.getFrameType();
        // Other frame types are skipped, and the from field is derived from this same frame type.
        if (frameType == 0) {
            SwanAppUBCStatistic.onStability(
                    new SwanAppStabilityEvent()
                            .errCode(errorCode)
                            .launchInfo(launchedApp.getInfo())
                            .from(SwanAppUBCStatistic.getUBCFrom(frameType))
                            .appId(Swan.get().getAppId())
            );
        }
    }
}
