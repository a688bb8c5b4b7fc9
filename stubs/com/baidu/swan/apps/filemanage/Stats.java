/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.filemanage;

import org.json.JSONObject;
import org.json.JSONException;

public class Stats {
    public long size;
    public long lastModifiedTime;
    public boolean isDirectory;

    /**
     * The stats as JSON: size, lastModifiedTime and isDirectory.
     */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("size", size);
            json.put("lastModifiedTime", lastModifiedTime);
            json.put("isDirectory", isDirectory);
        } catch (JSONException e) {
            // constant keys
        }
        return json;
    }
}
