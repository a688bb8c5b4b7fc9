/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.module.network;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cancel tags of the engine's requests.
 */
public class RequestApiUtils {
    private static long sCount;

    /**
     * A tag unique in this run, for a request of the given app.
     */
    public static synchronized String buildRequestCancelTag(String appId) {
        return appId + "_" + System.currentTimeMillis() + "_" + (++sCount);
    }

    /**
     * The tag as the page receives it: {"cancelTag": tag}.
     */
    public static JSONObject getCancelTag(String cancelTag) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("cancelTag", cancelTag);
        } catch (JSONException e) {
            // the key is non-null: put does not fail here
        }
        return jo;
    }
}
