/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.component.components.coverview.text;

import org.json.JSONException;
import org.json.JSONObject;

public class SwanAppCoverViewComponentModel {
    public void parseFromJson(JSONObject json) throws JSONException {
    }

    public String componentType;
}
