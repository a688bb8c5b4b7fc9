/*
 * Watches the gaps between download progress updates and, on the first gap longer than two
 * seconds, checks the network and shows a toast. start arms the check, except when Swan reports
 * frame type 1, and clears the last-update time. Each checkUpdateRate call then compares the
 * current time with the previous call's time. When the gap is too long, a network status request
 * runs and the check disarms itself, so at most one network check happens per start.
 */
package com.baidu.swan.apps.core.launchtips.scene;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.core.launchtips.LaunchTipsToastHelper;
import com.baidu.swan.apps.core.launchtips.LaunchTipsUBCHelper;
import com.baidu.swan.apps.core.launchtips.SwanAppLaunchTips;
import com.baidu.swan.apps.core.launchtips.monitor.network.NetworkStatus;
import com.baidu.swan.apps.core.launchtips.monitor.network.NetworkStatusMonitor;
import com.baidu.swan.apps.runtime.Swan;

/**
 * 监测下载包阶段进度更新过慢，提示用户
 */
public class SceneDownloadPkgTips {

    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;
    public static final String TAG = "SceneDownloadPkgTips";

    /**
     * Zero means no progress update has been seen since start.
     */
    public static final long UNINITIALIZED = 0L;

    /**
     * Measured in milliseconds; only a gap strictly longer than this triggers the network check.
     */
    public static final long UPDATE_PROGRESS_INTERVAL = 2000;

    public boolean mShouldCheckProgress;
    public long mLastUpdateProgressTime;

    public NetworkStatusMonitor mNetworkMonitor;

    public SceneDownloadPkgTips() {
        mNetworkMonitor = new NetworkStatusMonitor();
    }

    /**
     * 检查网络情况
     */
    private void checkNetworkStatus() {
        mNetworkMonitor.checkNetworkStatus(new NetworkStatusMonitor.NetworkStatusCallback() {
            @Override
            public void onResult(NetworkStatus status) {
                SceneType type = SceneType.SCENE_DOWNLOAD_PKG_TIMEOUT;
                SwanAppLaunchTips.log(type.getScene() + status.getDesc());
                LaunchTipsUBCHelper.report(type.getType(), status.getStatus());

                showToast(status);

                if (DEBUG) {
                    new StringBuilder().append(">> ").append(type.getScene()).append(status.getDesc());
                }
            }
        });
    }

    /**
     * 显示toast提示
     *
     * @param status 网络状态
     */
    final void showToast(NetworkStatus status) {
        // Bad and offline networks get the poor-network message; every other status gets the
        // wait-and-retry message.
        switch (status) {
            case NETWORK_BAD:
            case NETWORK_OFFLINE:
                LaunchTipsToastHelper.showToast(R.string.swanapp_tip_get_pkg_poor_net);
                break;
            default:
                LaunchTipsToastHelper.showToast(R.string.swanapp_tip_waiting_and_retry);
                break;
        }
    }

    /**
     * 进度更新时调用，两次更新间隔超过阈值时检测网络并提示
     */
    public void checkUpdateRate() {
        if (!mShouldCheckProgress) {
            return;
        }
        // The first update after start only records a time, so the time spent before that update
        // is never counted as a gap.
        if (mLastUpdateProgressTime == UNINITIALIZED) {
            mLastUpdateProgressTime = System.currentTimeMillis();
        } else {
            long now = System.currentTimeMillis();
            // Example: previous update at 10000 ms and now 12500 ms gives a gap of 2500, which is
            // above 2000, so the check runs; a gap of exactly 2000 does not.
            if (now - mLastUpdateProgressTime > UPDATE_PROGRESS_INTERVAL) {
                checkNetworkStatus();
                // Disarming here stops later calls at the first guard, so a slow download is
                // reported once per start.
                stop();
            }
            mLastUpdateProgressTime = now;
        }
    }

    public void start() {
        // 框架类型为 1 时不检测下载进度
        mShouldCheckProgress = Swan.get().getFrameType() != 1;
        // Clearing the time keeps a restart from comparing against a timestamp left over from an
        // earlier run.
        mLastUpdateProgressTime = UNINITIALIZED;
    }

    public void stop() {
        mShouldCheckProgress = false;
    }

}
