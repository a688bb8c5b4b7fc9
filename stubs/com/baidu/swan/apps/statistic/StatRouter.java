/*
 * Stand-in for the mini-program (swan) engine's statistics router; small working replacement that logs.
 */
package com.baidu.swan.apps.statistic;

import android.util.Log;

import org.json.JSONObject;

/**
 * Routes statistics events to the statistics service; there is none here, so they are logged.
 */
public final class StatRouter {
    private static final String TAG = "StatRouter";

    private StatRouter() {
    }

    public static void onEvent(String ubcId, JSONObject content) {
        Log.i(TAG, ubcId + " " + content);
    }

    public static void recordUbcEvent(String text, JSONObject jSONObject) {
    }
}
