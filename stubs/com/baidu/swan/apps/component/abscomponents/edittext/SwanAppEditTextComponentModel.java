/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.component.abscomponents.edittext;

import com.baidu.swan.apps.component.base.SwanAppBaseComponentModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parameters of a text-input component: its text and style.
 */
public class SwanAppEditTextComponentModel extends SwanAppBaseComponentModel {
    public String text;
    public int mViewHeight;
    public JSONObject styleData;

    public SwanAppEditTextComponentModel(String componentName, String tag) {
    }

    public void parseFromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }
        slaveId = json.optString("slaveId");
        componentId = json.optString("componentId");
        text = json.optString("value");
        styleData = json.optJSONObject("style");
    }

    public void updateModel(JSONObject propsData) {
        if (propsData == null) {
            return;
        }
        text = propsData.optString("value", text);
        JSONObject style = propsData.optJSONObject("style");
        if (style != null) {
            styleData = style;
        }
    }

    /**
     * A number of the style, or the default when the style has none.
     */
    public float getFloat(JSONObject style, String key, float defaultValue) {
        return style == null ? defaultValue : (float) style.optDouble(key, defaultValue);
    }
}
