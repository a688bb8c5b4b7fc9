/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.result;

import org.json.JSONException;
import org.json.JSONObject;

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
        this.data = null;
    }

    public SwanApiResult(int status, JSONObject data) {
        this.status = status;
        this.message = null;
        this.data = data;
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
            if (data != null) {
                json.put("data", data);
            }
        } catch (JSONException e) {
            // keys are non-null and values are numbers, strings or JSON objects: put does not fail here
        }
        return json.toString();
    }
}
