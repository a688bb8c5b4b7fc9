/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.page.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The info a page posts about itself; "type" says what it asks for.
 */
public class SwanAppPageInfo {
    public final String type;
    private final JSONObject mJson;

    public SwanAppPageInfo(JSONObject json) {
        mJson = json == null ? new JSONObject() : json;
        type = mJson.optString("type");
    }

    public SwanAppPageInfo(String json) {
        this(parse(json));
    }

    private static JSONObject parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return mJson.toString();
    }
}
