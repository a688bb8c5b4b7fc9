/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.statistic;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Why a message to a web view could not be delivered, as reported to statistics.
 */
public enum WebViewSceneStatistic {
    EMPTY_SLAVEID("empty_slaveid"),
    POST_MESSAGE_NO_SCOPE_PERMISSION("no_scope_permission"),
    SLAVE_NOT_FOUND("slave_not_found");

    private final String mScene;

    WebViewSceneStatistic(String scene) {
        mScene = scene;
    }

    /**
     * The scene as JSON: {"scene": ...}.
     */
    public JSONObject getJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("scene", mScene);
        } catch (JSONException e) {
            // constant key and value
        }
        return json;
    }
}
