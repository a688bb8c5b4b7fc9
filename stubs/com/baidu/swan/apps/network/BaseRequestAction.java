/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.network;

import java.util.HashMap;
import org.json.JSONObject;

public class BaseRequestAction {
    public static HashMap<String, String> formHeaders(JSONObject jSONObject, boolean flag) {
        return new HashMap<>();
    }
}
