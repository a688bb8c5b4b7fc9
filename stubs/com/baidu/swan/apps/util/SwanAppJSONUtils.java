/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the mini-program engine's JSON helper: parses a JSON object for real.
 */
public final class SwanAppJSONUtils {

    private SwanAppJSONUtils() {
    }

    /**
     * The JSON object in {@code json}; an empty object when the text is empty or not an object.
     */
    public static JSONObject parseString(String json) {
        if (TextUtils.isEmpty(json)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
