/*
 * Stand-in for the mini-program (swan) engine's device id: small working replacement that makes a
 * random id once and keeps it in the app's preferences.
 */
package com.baidu.swan.uuid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A stable id for this installation.
 */
public final class SwanUUID {
    private static final String PREFS = "swan_uuid";
    private static final String KEY = "uuid";

    private final Context mContext;

    private SwanUUID(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SwanUUID of(Context context) {
        return new SwanUUID(context);
    }

    public synchronized String getUUID() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, uuid).apply();
        }
        return uuid;
    }
}
