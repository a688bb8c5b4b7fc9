/*
 * Handles a failed startup data initialisation by gathering what the monitors saw and then
 * reporting, logging and showing a toast. The JS error and request monitors come from their
 * instance() accessors, while each object creates its own network monitor. The request and JS
 * monitors are stopped first, and their results are read next. The network check runs last, and
 * its callback combines the earlier results with the network status for the report, the log line
 * and the toast.
 */
package com.baidu.swan.apps.core.launchtips.scene;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.core.launchtips.LaunchTipsToastHelper;
import com.baidu.swan.apps.core.launchtips.LaunchTipsUBCHelper;
import com.baidu.swan.apps.core.launchtips.SwanAppLaunchTips;
import com.baidu.swan.apps.core.launchtips.monitor.jserror.JsErrorMonitor;
import com.baidu.swan.apps.core.launchtips.monitor.jserror.JsErrorResult;
import com.baidu.swan.apps.core.launchtips.monitor.network.NetworkStatus;
import com.baidu.swan.apps.core.launchtips.monitor.network.NetworkStatusMonitor;
import com.baidu.swan.apps.core.launchtips.monitor.request.RequestMonitor;
import com.baidu.swan.apps.core.launchtips.monitor.request.RequestResult;

/**
 * 监测应用启动阶段初始化数据失败，提示用户
 */
public class SceneInitDataTips {

    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;

    public static final String TAG = "SceneInitDataTips";

    public JsErrorMonitor mJsErrorMonitor;
    public NetworkStatusMonitor mNetworkMonitor;
    public RequestMonitor mRequestMonitor;

    public SceneInitDataTips() {
        mJsErrorMonitor = JsErrorMonitor.instance();
        // A new network monitor is created for each scene object; only the network check uses it.
        mNetworkMonitor = new NetworkStatusMonitor();
        mRequestMonitor = RequestMonitor.instance();
    }

    /**
     * 显示Toast
     *
     * @param status 网络状态
     */
    final void showToast(NetworkStatus status) {
        // Bad and offline networks get the poor-network message; every other status, including a
        // good network, gets the wait-and-retry message.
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
     * 处理初始化数据失败事件，检测网络后提示Toast
     */
    public void handleInitDataErrorEvent() {

        // 停止监听异步请求
        RequestMonitor.instance().stop();
        // 停止监听JS相关的log
        JsErrorMonitor.instance().stop();

        // 处理JS错误的监测结果
        final JsErrorResult jsErrorResult = mJsErrorMonitor.process();
        // 处理异步请求的监测结果
        final RequestResult requestResult = mRequestMonitor.process();
        // 检测网络现状
        mNetworkMonitor.checkNetworkStatus(new NetworkStatusMonitor.NetworkStatusCallback() {
            @Override
            public void onResult(NetworkStatus status) {
                // The JS and request results were taken before the network check began, so this
                // callback uses that snapshot and not later monitor state.
                final SceneType type = SceneType.SCENE_INIT_DATA_ERROR;
                // Reported in this order: network status code, overall request status, then the
                // total, failed and slow request counts, then the request duration.
                LaunchTipsUBCHelper.report(type.getType(), status.getStatus(),
                        requestResult.getRequestStatus().getStatus(),
                        requestResult.getTotalCount(),
                        requestResult.getFailedCount(),
                        requestResult.getSlowCount(),
                        requestResult.getDuration());

                // The log line is built in this order: scene, JS error description, request
                // counts, network description, then request cost. It is written once after it is
                // built, and the toast is shown after the log.
                final StringBuilder logBuilder = new StringBuilder();
                logBuilder.append(type.getScene());
                logBuilder.append(jsErrorResult.getErrorDesc());
                logBuilder.append(requestResult.getRequestCountDesc());
                logBuilder.append(status.getDesc());
                logBuilder.append(requestResult.getRequestCostDesc());

                if (DEBUG) {
                    new StringBuilder().append(">> ").append(logBuilder.toString());
                }

                // 记录启动提示日志
                SwanAppLaunchTips.log(logBuilder.toString());

                // 提示Toast
                showToast(status);
            }
        });

    }

}
