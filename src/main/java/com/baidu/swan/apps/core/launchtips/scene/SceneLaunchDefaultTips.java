/*
 * Builds a launch-diagnosis text from the JS error, request and network monitors, and caches it in
 * mDefaultLog. The constructor records the start time. start() schedules a one-shot task that
 * builds the text 6000 ms later with no callback, so it only fills the cache, and stop() cancels
 * that task. getDefaultLaunchLog reuses the cached text once the 6000 ms have passed and the text
 * is non-empty; otherwise it rebuilds it, and the result arrives through the asynchronous network
 * callback.
 */
package com.baidu.swan.apps.core.launchtips.scene;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.core.launchtips.monitor.jserror.JsErrorMonitor;
import com.baidu.swan.apps.core.launchtips.monitor.jserror.JsErrorResult;
import com.baidu.swan.apps.core.launchtips.monitor.network.NetworkStatus;
import com.baidu.swan.apps.core.launchtips.monitor.network.NetworkStatusMonitor;
import com.baidu.swan.apps.core.launchtips.monitor.request.RequestMonitor;
import com.baidu.swan.apps.core.launchtips.monitor.request.RequestResult;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时提示：进入场景时注册计时器，若小程序在规定时间内启动失败（超过6s），启动默认监控方案进行诊断
 */
public class SceneLaunchDefaultTips {

    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;
    public static final String TAG = "SceneLaunchDefaultTips";

    public static final long DEFAULT_COUNT_TIME = 6000L;//默认显示定时6s

    public Timer mTimer;//用于超时tips
    public long mLaunchStartTime;
    public String mDefaultLog;//启动tips
    public NetworkStatusMonitor mNetworkMonitor;
    public RequestMonitor mRequestMonitor;
    public JsErrorMonitor mJsErrorMonitor;

    public SceneLaunchDefaultTips() {
        mLaunchStartTime = System.currentTimeMillis();
        mDefaultLog = "";
        mNetworkMonitor = new NetworkStatusMonitor();
        mRequestMonitor = RequestMonitor.instance();
        mJsErrorMonitor = JsErrorMonitor.instance();
    }

    /**
     * True only when strictly more than 6000 ms have passed since construction, so at exactly 6000
     * ms a cached text is not yet reused.
     */
    private boolean checkOverTime() {
        return System.currentTimeMillis() - mLaunchStartTime > DEFAULT_COUNT_TIME;
    }

    private void resetTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void getDefaultLaunchLog(@Nullable final TypedCallback<String> callback) {
        // Both conditions are needed; before the timeout, or while nothing is cached, a fresh
        // snapshot is built.
        if (checkOverTime() && !TextUtils.isEmpty(mDefaultLog)) {
            if (callback != null) {
                callback.onCallback(mDefaultLog);
            }
            return;
        }
        // The JS error and request results are read synchronously here, while the network status
        // comes later, so the text can mix snapshots taken at different moments.
        final JsErrorResult result = mJsErrorMonitor.process();
        final RequestResult result1 = mRequestMonitor.process();
        mNetworkMonitor.checkNetworkStatus(new NetworkStatusMonitor.NetworkStatusCallback() {
            @Override
            public void onResult(NetworkStatus status) {
                StringBuilder sb = new StringBuilder();
                // The parts are joined in a fixed order: error, request count, network, then
                // request cost.
                sb.append(result.getErrorDesc())
                        .append(result1.getRequestCountDesc())
                        .append(status.getDesc())
                        .append(result1.getRequestCostDesc());
                if (DEBUG) {
                    Log.i(TAG, ">> " + sb.toString());
                }
                mDefaultLog = sb.toString();
                if (callback != null) {
                    callback.onCallback(mDefaultLog);
                }
            }
        });
    }

    public String getDefaultLog() {
        return mDefaultLog;
    }

    public void start() {
        // Cancelling any earlier timer first keeps repeated start calls from leaving a second
        // pending task.
        resetTimer();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's background thread, and the null callback means it only
                // refreshes the cache.
                getDefaultLaunchLog(null);
            }
        }, DEFAULT_COUNT_TIME);
    }

    public void stop() {
        resetTimer();
    }
}
