/*
 * Callback interface that receives a status as a JSON object through onStatusChange.
 */
package com.baidu.swan.open.tts.compat.feedtts;

import org.json.JSONObject;

public interface StreamsCallback {
    void onStatusChange(JSONObject status);
}
