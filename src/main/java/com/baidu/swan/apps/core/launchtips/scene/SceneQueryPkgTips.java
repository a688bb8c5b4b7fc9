/*
 * Warns the user when the package query to PMS takes too long. After start(), a one-shot timer
 * fires after 3000 ms unless stop() cancels it first. On firing, it asks the network monitor for
 * the current status. It then logs the PMS-timeout scene with that status, reports the type and
 * status, and shows a toast chosen by the status. Timer creation and cancellation share a
 * class-level lock.
 */
package com.baidu.swan.apps.core.launchtips.scene;

import android.util.Log;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.core.launchtips.LaunchTipsToastHelper;
import com.baidu.swan.apps.core.launchtips.LaunchTipsUBCHelper;
import com.baidu.swan.apps.core.launchtips.SwanAppLaunchTips;
import com.baidu.swan.apps.core.launchtips.monitor.network.NetworkStatus;
import com.baidu.swan.apps.core.launchtips.monitor.network.NetworkStatusMonitor;
import com.baidu.swan.apps.runtime.Swan;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 小程序去PMS查询包信息耗时过长，监控3秒无返回后，检测网络状态进行Toast提示
 */
public class SceneQueryPkgTips {

    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;
    public static final String TAG = "SceneQueryPkgTips";

    public static final long MAX_REQUEST_TIME = 3000L;//getPkg查询3秒仍然不返回，进行提示

    public Timer mTimer;//用于PMS超时tips
    public NetworkStatusMonitor mNetworkMonitor;

    public SceneQueryPkgTips() {
        mNetworkMonitor = new NetworkStatusMonitor();
    }

    public void start() {
        // The lock is the class object, so start and stop calls are serialized across all
        // instances, not just this one.
        synchronized (SceneQueryPkgTips.class) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    checkNetworkStatus();
                }
            }, MAX_REQUEST_TIME);
        }
    }

    public void stop() {
        synchronized (SceneQueryPkgTips.class) {
            // A null check makes stop a no-op if start was never called or stop already ran.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        }
    }

    final void checkNetworkStatus() {
        mNetworkMonitor.checkNetworkStatus(new NetworkStatusMonitor.NetworkStatusCallback() {
            @Override
            public void onResult(NetworkStatus status) {
                SceneType type = SceneType.SCENE_PMS_TIMEOUT;
                SwanAppLaunchTips.log(type.getScene() + status.getDesc());
                LaunchTipsUBCHelper.report(type.getType(), status.getStatus());
                showToast(status);
                if (DEBUG) {
                    Log.i(TAG, ">> " + type.getScene() + status.getDesc());
                }
            }
        });
    }

    final void showToast(NetworkStatus status) {
        // In web-mode start, the log line and report above still happen; only the toast is
        // skipped.
        if (Swan.get().getApp().isWebModeStart()) {
            return;
        }
        // Offline and bad network both get the poor-network message, and every other status gets
        // the wait-and-retry message.
        switch (status) {
            case NETWORK_OFFLINE:
            case NETWORK_BAD:
                LaunchTipsToastHelper.showToast(R.string.swanapp_tip_get_pkg_poor_net);
                break;
            default:
                LaunchTipsToastHelper.showToast(R.string.swanapp_tip_waiting_and_retry);
        }
    }
}
