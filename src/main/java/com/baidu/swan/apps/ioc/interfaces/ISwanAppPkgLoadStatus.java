/*
 * Defines a hook that is called when a swan package fails to load, where returning true tells the
 * caller to skip its remaining logic. The default implementation returns false, so the caller
 * carries on. It also holds a private helper that builds an error page from the running SwanApp
 * and the ErrCode.
 */
package com.baidu.swan.apps.ioc.interfaces;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.launch.error.LaunchError;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.scheme.actions.forbidden.ForbiddenInfo;
import com.baidu.swan.apps.swancore.SwanAppSwanCoreManager;
import com.baidu.swan.apps.trace.ErrCode;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.pms.node.common.LaunchTipsManager;

/**
 * 管理接入方发生包异常时的特殊处理
 */
public interface ISwanAppPkgLoadStatus {

    /**
     * swan包加载错误的回调
     * @param context 上下文
     * @param appId   小程序id
     * @return true 当前状态下不需要继续执行之后的逻辑
     */
    boolean onSwanAppPkgLoadError(Context context, String appId, ErrCode errCode);


    class DefaultSwanAppPkgLoadStatus implements ISwanAppPkgLoadStatus {
        @Override
        public boolean onSwanAppPkgLoadError(Context context, String appId, ErrCode errCode) {
            // False means the caller continues with its own handling of the load error.
            return false;
        }

        /**
         * Builds a ForbiddenInfo from the running SwanApp, a tip message and a version detail
         * line, then starts the error page with source "type_need_update_sdk" and the app's launch
         * bundle.
         */
        private void startErrorActivity(Context context, ErrCode errCode) {
            final SwanApp swanApp = SwanApp.getOrNull();
            // Returns without action when there is no context or no running SwanApp, because the
            // core version, app info and launch bundle all come from them.
            if (context == null || swanApp == null) {
                return;
            }
            String coreVersion = SwanAppSwanCoreManager.getSwanCoreVersionName(
                SwanAppController.getInstance().getCoreVersion(),
                swanApp.getLaunchInfo().getAppFrameType());
            long error = errCode.error();
            String msg = errCode.tip();
            // Only error 1020 with a non-empty tip keeps the ErrCode's own message. For example,
            // error 1020 with an empty tip, or any other error code, falls back to the
            // LaunchTipsManager message chosen by the error and the agent flag.
            boolean isCustomMsg = (error == 1020L &&
                !TextUtils.isEmpty(msg));
            boolean isLingJingAgent = SwanAppUtils.isLingJingAgent();
            if (!isCustomMsg) {
                // 没有定制的提示语时使用默认提示语
                msg = LaunchTipsManager.getInstance().getDialogTipMsg(error, isLingJingAgent);
            }
            // Formats the host version name, the swan core version and the error code as a string
            // into the failure-detail resource.
            String failedDetail = context.getString(R.string.aiapps_open_failed_detail_format,
                SwanAppUtils.getVersionName(), coreVersion, String.valueOf(errCode.code()));
            ForbiddenInfo forbiddenInfo = new ForbiddenInfo(
                swanApp.getInfo(), msg, failedDetail);
            forbiddenInfo.enableSlidingFlag = -1;
            LaunchError.startSwanAppErrorWithSource(context,
                "type_need_update_sdk", errCode, forbiddenInfo, swanApp.getLaunchInfo().toBundle(), 0);
        }
    }
}
