/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import android.text.TextUtils;

import org.json.JSONArray;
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

    /**
     * The JSON array in {@code json}; an empty array when the text is empty or not an array.
     */
    public static JSONArray parseStringToArray(String json) {
        if (TextUtils.isEmpty(json)) {
            return new JSONArray();
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * Puts the value under the key and returns the object; a JSON error (e.g. a null key) leaves
     * it as it is.
     */
    public static JSONObject setValue(JSONObject json, String key, Object value) {
        if (json == null) {
            return null;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // 写入失败时保持原样
        }
        return json;
    }

    public static int getInt(JSONObject jSONObject, String text, int value) {
        return 0;
    }

    public static JSONObject newJSONObject(String text, int value) {
        return null;
    }
}
