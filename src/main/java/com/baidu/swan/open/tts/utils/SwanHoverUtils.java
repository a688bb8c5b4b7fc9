/*
 * Requests the floating-window permission for the current mini-program page and reports the dialog
 * state through an AuthHoverListener. The single-argument overload forwards with force set to
 * false.
 */
package com.baidu.swan.open.tts.utils;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.res.widget.dialog.SwanAppAuthHoverDialog;

/**
 * 小程序当前页面悬浮窗管理类
 */
public class SwanHoverUtils {


    public static final String TAG = "SwanTTSUtils";
    public static boolean DEBUG = SwanAppLibConfig.DEBUG;

    /**
     * 以非强制方式请求悬浮窗权限
     */
    public static void requestPermissionIfNeed(SwanAppAuthHoverDialog.AuthHoverListener listener) {
        requestPermissionIfNeed(listener, false);
    }

    /**
     * @param listener 权限悬浮窗状态回调
     * @param force    是否需要强制显示权限悬浮窗
     */
    public static void requestPermissionIfNeed(SwanAppAuthHoverDialog.AuthHoverListener listener, boolean force) {
    }
}
