/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.searchbox.unitedscheme.utils.UnitedSchemeUtility;
import com.baidu.swan.apps.core.launchtips.monitor.network.NetworkQualityCallback;

import org.json.JSONException;
import org.json.JSONObject;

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

    /**
     * Tells a page's network-state callback whether the device is connected and how
     * ({"isConnected": .., "networkType": "wifi" | "unknown" | "none"}).
     */
    public static void notifyNetworkStatus(Context context, CallbackHandler handler, String callback) {
        if (handler == null) {
            return;
        }
        NetworkInfo info = activeNetwork(context);
        boolean connected = info != null && info.isConnected();
        JSONObject data = new JSONObject();
        try {
            data.put("isConnected", connected);
            data.put("networkType", !connected ? "none"
                    : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "unknown");
        } catch (JSONException e) {
            // plain keys and values
        }
        handler.handleSchemeDispatchCallback(callback, UnitedSchemeUtility.wrapCallbackParams(data, 0, "success").toString());
    }

    public static class NetworkQualityCallback {
        public void onResult(int statusCode) {
        }
    }

    public static Object checkNetworkQuality(NetworkQualityCallback networkQualityCallback) {
        return null;
    }

    /**
     * Kinds of network, with the name statistics report.
     */
    public enum NetType {
        NONE("no"),
        WIFI("wifi"),
        MOBILE("mobile");

        public final String type;

        NetType(String type) {
            this.type = type;
        }
    }

    public static NetType getNetworkType() {
        NetworkInfo info = activeNetwork(AppRuntime.getAppContext());
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.MOBILE;
    }
}
