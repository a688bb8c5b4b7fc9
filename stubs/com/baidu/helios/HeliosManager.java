/*
 * Stand-in for the device-id (OAID) SDK; no id is available.
 */
package com.baidu.helios;

import android.content.Context;

/**
 * Entry of the device-id SDK. No OAID provider is reachable, so each request ends in onError.
 */
public final class HeliosManager {
    private static HeliosManager instance;

    private HeliosManager() {
    }

    public static synchronized HeliosManager getInstance(Context context) {
        if (instance == null) {
            instance = new HeliosManager();
        }
        return instance;
    }

    public void requestOid(OnGetIdResultCallback<String> callback) {
        callback.onError(-1, new IllegalStateException("no OAID provider"), null);
    }
}
