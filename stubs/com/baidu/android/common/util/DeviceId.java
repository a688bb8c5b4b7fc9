/*
 * Stand-in for the device id (CUID) SDK; this stand-in gives a stable id per install.
 */
package com.baidu.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device id (CUID). Made once from a random UUID and kept in the app's preferences, so it is
 * the same for every call until the app's data is cleared.
 */
public final class DeviceId {
    private static final String PREFS = "device_id";
    private static final String KEY_CUID = "cuid";
    private static String cuid;

    private DeviceId() {
    }

    public static synchronized String getCUID(Context context) {
        if (cuid != null) {
            return cuid;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String saved = prefs.getString(KEY_CUID, null);
        if (saved == null) {
            saved = UUID.randomUUID().toString().replace("-", "").toUpperCase() + "|0";
            prefs.edit().putString(KEY_CUID, saved).apply();
        }
        cuid = saved;
        return cuid;
    }
}
