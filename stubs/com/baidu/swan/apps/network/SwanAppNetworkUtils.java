/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.baidu.searchbox.common.runtime.AppRuntime;

/**
 * Network state as the system reports it.
 */
public final class SwanAppNetworkUtils {
    private SwanAppNetworkUtils() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * The user agent the host sets for the engine's requests; none here.
     */
    public static String getRequestUserAgent() {
        return null;
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = activeNetwork(AppRuntime.getAppContext());
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context == null ? AppRuntime.getAppContext() : context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
