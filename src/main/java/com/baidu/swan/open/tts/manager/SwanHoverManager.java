/*
 * Holds the floating button's state as static fields, mainly whether it is ignored and the start
 * position read from app config. isHoverViewInitialized is true only in the main process on the
 * main looper thread. setIgnore(true) calls hideHoverView. Once ignored,
 * updateHoverViewInitPosition leaves the stored position unchanged.
 */
package com.baidu.swan.open.tts.manager;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.baidu.searchbox.process.ipc.util.ProcessUtils;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.open.tts.model.SwanTTSNotify;

import org.json.JSONObject;

/**
 * SwanHoverManager 悬浮按钮
 */
@UiThread
public class SwanHoverManager {

    public static final String TAG = "SwanHoverManager";

    public static boolean DEBUG = SwanAppLibConfig.DEBUG;

    public static final int POSITION_DEFAULT = -1;
    public static final int POSITION_TOP = 0;
    public static final int POSITION_BOTTOM = 1;

    /**
     * Either POSITION_DEFAULT (-1) or a value from 0 to 1 after updateHoverViewInitPosition;
     * values between 0 and 1, such as 0.4, are kept as fractions.
     */
    public static float sHoverViewInitPosition = POSITION_DEFAULT;
    public static boolean sIgnoreHoverView;

    public SwanHoverManager() {
    }

    /**
     * 悬浮按钮初始化了
     * @return true/false
     */
    public static boolean isHoverViewInitialized() {
        return !isProcessAndThreadDisable();
    }

    public static boolean isProcessAndThreadDisable() {
        // True when running outside the main process, or on a thread whose looper is not the main
        // looper, including threads with no looper.
        return !ProcessUtils.isMainProcess() || Looper.getMainLooper() != Looper.myLooper();
    }

    /**
     * 隐藏悬浮按钮
     */
    public static void hideHoverView() {
    }

    /**
     * 展示悬浮按钮
     *
     * @param notify 悬浮按钮数据
     */
    public static void showHoverView(@Nullable SwanTTSNotify notify) {
    }

    /**
     * 更新悬浮按钮
     *
     * @param param 悬浮按钮数据
     */
    public static void updateHoverView(@NonNull SwanTTSNotify param) {
    }

    /**
     * 设置是否忽略悬浮组件，忽略时隐藏
     *
     * @param ignoreHoverView 是否忽略悬浮组件
     */
    public static void setIgnore(boolean ignoreHoverView) {
        // Store the flag before hiding, so that a later updateHoverViewInitPosition call already
        // sees the view as ignored.
        sIgnoreHoverView = ignoreHoverView;
        if (sIgnoreHoverView) {
            hideHoverView();
        }
    }

    /**
     * 用户设置的悬浮按钮初始位置
     *
     * @param appInfo 配置信息
     */
    public static void updateHoverViewInitPosition(@NonNull JSONObject appInfo) {
        if (sIgnoreHoverView) {
            return;
        }
        // If "context" is missing, the previous position is kept rather than reset; if the key is
        // missing, -1 is used.
        JSONObject context = appInfo.optJSONObject("context");
        if (context != null) {
            sHoverViewInitPosition = (float) context.optDouble("fabSpecifiedPosition", POSITION_DEFAULT);
        }
        // Negative values other than -1 are raised to the top, e.g. -0.5 or -3 become 0, while -1
        // stays as the default.
        if (sHoverViewInitPosition < POSITION_TOP && sHoverViewInitPosition != POSITION_DEFAULT) {
            sHoverViewInitPosition = POSITION_TOP;
        }
        // Values past the bottom fall back to the default, e.g. 2 becomes -1 rather than 1.
        if (sHoverViewInitPosition > POSITION_BOTTOM) {
            sHoverViewInitPosition = POSITION_DEFAULT;
        }
    }

    /**
     * 更新进度
     */
    public static void updateProgress(int playProgress, int downloadProgress) {
    }
}
