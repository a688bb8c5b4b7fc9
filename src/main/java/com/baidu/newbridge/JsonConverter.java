/*
 * Supplies JsonCache with JSONObject parsing, an empty default object and serialization through
 * toString.
 */
package com.baidu.newbridge;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter implements JsonCache.Creator<JSONObject> {
    @Override
    public JSONObject load(String str) {
        try {
            return new JSONObject(str);
        } catch (JSONException e) {
            // Unparseable text yields null rather than an exception, so callers of load must
            // handle null.
            return null;
        }
    }

    @Override
    public JSONObject create() {
        return new JSONObject();
    }

    @Override
    public String serialize(JSONObject obj) {
        return obj.toString();
    }
}
