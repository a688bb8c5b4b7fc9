/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.canvas.model;

import com.baidu.swan.apps.component.base.SwanAppBaseComponentModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parameters of a canvas call: the page, the canvas id and the touch settings.
 */
public class CanvasBasicModel extends SwanAppBaseComponentModel {
    public boolean gesture;
    public boolean disableScroll;

    public CanvasBasicModel(String params) {
        JSONObject json;
        try {
            json = new JSONObject(params == null ? "{}" : params);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        slaveId = json.optString("slaveId");
        componentId = json.optString("canvasId");
        gesture = json.optBoolean("gesture");
        disableScroll = json.optBoolean("disableScroll");
    }
}
