/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.publisher;

import org.json.JSONObject;

public class PublishListener {
    public void onPublish(JSONObject jSONObject) {
    }
}
