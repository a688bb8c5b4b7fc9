/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import com.baidu.searchbox.common.runtime.AppRuntime;

import android.content.pm.PackageManager;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.swan.apps.model.SwanAppPageParam;
import com.baidu.swan.apps.runtime.SwanApp;
import java.io.File;
import android.graphics.Bitmap;

/**
 * Engine helpers.
 */
public final class SwanAppUtils {
    private SwanAppUtils() {
    }

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The address as a Uri; null for an empty one.
     */
    public static Uri getUri(String uriString) {
        if (uriString == null || uriString.isEmpty()) {
            return null;
        }
        return Uri.parse(uriString);
    }

    /**
     * Runs the task on the main thread: at once when called there, else posted.
     */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }

    /**
     * Runs the task on the main thread after the delay (ms).
     */
    public static void postOnUi(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }

    /**
     * The page the running mini-program shows; none runs here.
     */
    public static SwanAppPageParam getCurSwanAppPageParam() {
        return null;
    }

    /**
     * Whether the running app is a LingJing agent; no app runs here.
     */
    public static boolean isLingJingAgent() {
        return false;
    }

    /**
     * Whether the host is the engine's own main app; this app is another host.
     */
    public static boolean isBaiduBoxApp() {
        return false;
    }

    /**
     * The host app's version name, or "" when the package manager does not know it.
     */
    public static String getVersionName() {
        Context context = AppRuntime.getAppContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The scheme of the agent center the host configures; none here.
     */
    public static String getAgentCenterScheme() {
        return null;
    }

    /**
     * The main thread's handler.
     */
    public static Handler getHandler() {
        return MAIN_HANDLER;
    }

    /**
     * Posts the task to the main thread.
     */
    public static void postOnUi(Runnable task) {
        MAIN_HANDLER.post(task);
    }

    public static int releaseFixedOrientation(android.app.Activity activity) {
        return 0;
    }

    public static void fixedOrientation(android.app.Activity activity, int value) {
    }

    public static void changeScreenOrientation(android.app.Activity activity) {
    }

    public static File getRootDir(SwanApp swanApp) {
        return null;
    }

    public static String getRealPath(SwanApp swanApp, String text) {
        return null;
    }

    public interface AppIconCallback {
        void onResult(Bitmap bitmap);
    }

    public static boolean isShowApplyGuaranteeItem() {
        return false;
    }

    public static String generateOpenAppScheme(String text, String text2) {
        return null;
    }

    public static void initCustomMenuItem() {
    }

    public static String generateSessionId() {
        return null;
    }

    public static Object runOnUiThreadDelay(Runnable runnable, int value) {
        return null;
    }

    public static String getIMEI() {
        return null;
    }

    public static Bitmap getAppIconByFresco(String url, String tag, boolean flag, AppIconCallback callback) {
        return null;
    }

    public static boolean isAppInstalled(Context context, Object value) {
        return false;
    }

    public static Bitmap getAppIconByFresco(String url, String tag, boolean flag,
            SwanAppFrescoImageUtils.DownloadSwanAppIconListener listener) {
        return null;
    }

    /**
     * The value url-encoded (UTF-8); "" for null.
     */
    public static String getEncodeValue(String value) {
        if (value == null) {
            return "";
        }
        try {
            return java.net.URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return value;
        }
    }
}
