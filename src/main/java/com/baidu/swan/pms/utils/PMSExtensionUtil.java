/*
 * Converts between JSON text, JSONObject and PmsAppInfoExtension, turning empty or malformed input
 * into empty JSON objects instead of throwing.
 */
package com.baidu.swan.pms.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.pms.model.PmsAppInfoExtension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json utils
 */
public class PMSExtensionUtil {

    @NonNull
    public static PmsAppInfoExtension parseFromJsonString(@Nullable String jsonInfo) {
        // Null, empty or malformed text reaches readFromJson as an empty JSONObject, so a new
        // extension is still returned.
        PmsAppInfoExtension appInfoExtension = new PmsAppInfoExtension();
        appInfoExtension.readFromJson(parseStringToJson(jsonInfo));
        return appInfoExtension;
    }

    @NonNull
    public static String writeToJsonString(@Nullable PmsAppInfoExtension appInfoExtension) {
        JSONObject jsonObject = new JSONObject();
        // A null extension serialises as {}.
        if (appInfoExtension != null) {
            appInfoExtension.writeToJson(jsonObject);
        }
        return jsonObject.toString();
    }

    @NonNull
    public static String generateAppInfoExtensionString(@NonNull JSONObject jsonObject) {
        // The input is round-tripped through the model, so the result holds what writeToJson emits
        // after readFromJson, not the input verbatim.
        PmsAppInfoExtension appInfoExtension = new PmsAppInfoExtension();
        appInfoExtension.readFromJson(jsonObject);

        JSONObject finalJsonObject = new JSONObject();
        appInfoExtension.writeToJson(finalJsonObject);

        return finalJsonObject.toString();
    }

    @NonNull
    public static JSONObject parseStringToJson(String jsonInfo) {
        // TextUtils.isEmpty is true for both null and the zero-length string.
        if (TextUtils.isEmpty(jsonInfo)) {
            return new JSONObject();
        }

        try {
            return new JSONObject(jsonInfo);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static JSONObject setValue(JSONObject jsonObject, String key, Object value) {
        if (jsonObject == null) {
            // A null object is replaced with a new one, so callers must use the return value, not
            // their argument.
            jsonObject = new JSONObject();
        }
        try {
            // A JSONException from put, such as for a NaN Double, is ignored and the object is
            // returned unchanged.
            jsonObject.put(key, value);
        } catch (JSONException e) {
        }
        return jsonObject;
    }
}
