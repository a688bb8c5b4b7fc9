/*
 * Reads the device's active network information through ConnectivityManager, but only after
 * confirming that ACCESS_NETWORK_STATE is granted to the current process. getInstance creates a
 * single shared instance. Every constructor call replaces the static context that the lookup
 * reads.
 */
package com.baidu.sec.privacy.network;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.baidu.sec.privacy.util.ForegroundChecker;
import com.baidu.sec.privacy.util.PermissionUtil;

/**
 * Provides access to the active NetworkInfo;
 */
public class NetworkInfoHelper {

    public static volatile NetworkInfoHelper instance = null;

    public static Context context;

    public static NetworkInfoHelper getInstance(Context context2) {
        if (instance == null) {
            synchronized (NetworkInfoHelper.class) {
                instance = new NetworkInfoHelper(context2);
            }
        }
        return instance;
    }

    public NetworkInfoHelper(Context context2) {
        context = context2;
    }

    @SuppressLint("MissingPermission")
    public NetworkInfo getActiveNetworkInfo() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returning null here means getActiveNetworkInfo is never called without the
            // permission, so callers must treat null as both "not allowed" and "no active
            // network".
            if(!PermissionUtil.hasPermissions(context ,new String[] {Manifest.permission.ACCESS_NETWORK_STATE})) {
                return null;
            }
            return connectivityManager.getActiveNetworkInfo();
        }catch (Throwable e){
            ForegroundChecker.handleError(e);
        }
        return null;
    }

}
