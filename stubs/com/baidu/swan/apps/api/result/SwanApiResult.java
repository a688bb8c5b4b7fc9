/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.result;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONArray;

/**
 * Stand-in for the mini-program engine's API result: a status code with an optional message.
 */
public class SwanApiResult implements ISwanApiResult {
    public final int status;
    public final String message;
    public final JSONObject data;

    public SwanApiResult(int status) {
        this(status, (String) null);
    }

    public SwanApiResult(int status, String message) {
        this.status = status;
        this.message = message;
        this.data = new JSONObject();
    }

    public SwanApiResult(int status, JSONObject data) {
        this.status = status;
        this.message = null;
        this.data = data != null ? data : new JSONObject();
    }

    /**
     * The plain success result, status 0.
     */
    public static SwanApiResult ok() {
        return new SwanApiResult(0);
    }

    /**
     * Whether this is a success result (status 0).
     */
    public boolean isSuccess() {
        return status == 0;
    }

    /**
     * The result as the JSON text JavaScript receives: status, message and data when set.
     */
    @Override
    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            if (message != null) {
                json.put("message", message);
            }
            if (data != null && data.length() > 0) {
                json.put("data", data);
            }
        } catch (JSONException e) {
            // keys are non-null and values are numbers, strings or JSON objects: put does not fail here
        }
        return json.toString();
    }

    public SwanApiResult(int status, String message, JSONObject data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    /**
     * The result when no mini-program runs.
     */
    public static SwanApiResult swanAppIsNull() {
        return new SwanApiResult(1001, "swan app is null");
    }

    /**
     * The result when the mini-program has no activity.
     */
    public static SwanApiResult swanActivityIsNull() {
        return new SwanApiResult(1001, "swan activity is null");
    }

    /**
     * The result when the user refused the authorization.
     */
    public static SwanApiResult authorizationDeny() {
        return new SwanApiResult(10003, "authorize deny");
    }

    public void putData(String key, boolean value) {
        put(key, value);
    }

    public void putData(String key, JSONArray value) {
        put(key, value);
    }

    public void putData(String key, String value) {
        put(key, value);
    }

    public void putData(String key, int value) {
        put(key, value);
    }

    private void put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            // the key is non-null and the values are JSON values: put does not fail here
        }
    }
}
