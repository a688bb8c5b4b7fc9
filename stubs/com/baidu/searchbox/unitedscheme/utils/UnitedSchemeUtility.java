/*
 * Stand-in for the united scheme (URL command) dispatcher of the mini-program engine host.
 */
package com.baidu.searchbox.unitedscheme.utils;

import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a scheme call's parameters and builds its answers: {"status": code, "message": msg,
 * "data": data}.
 */
public final class UnitedSchemeUtility {
    private UnitedSchemeUtility() {
    }

    /**
     * The "params" query parameter as JSON; empty when it is missing or not JSON.
     */
    public static JSONObject optParamsAsJo(UnitedSchemeEntity entity) {
        String params = entity == null ? null : entity.getParam("params");
        if (params == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(params);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static JSONObject wrapCallbackParams(JSONObject data, int status, String message) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", String.valueOf(status));
            result.put("message", message);
            if (data != null) {
                result.put("data", data);
            }
        } catch (JSONException e) {
            // Keys and values are plain; put does not fail here.
        }
        return result;
    }

    /**
     * The engine reads a call's status from here; true when it succeeded.
     */
    /**
     * Keeps the result on the call; true when its status is 0.
     */
    public static boolean callCallback(CallbackHandler handler, UnitedSchemeEntity entity, JSONObject result) {
        if (entity != null) {
            entity.result = result;
        }
        return result != null && "0".equals(result.optString("status"));
    }

    public static boolean callCallback(CallbackHandler handler, UnitedSchemeEntity entity, int status) {
        return status == 0;
    }

    public static JSONObject wrapCallbackParams(int status) {
        return wrapCallbackParams(null, status, null);
    }

    public static JSONObject wrapCallbackParams(int status, String message) {
        return wrapCallbackParams(null, status, message);
    }
}
