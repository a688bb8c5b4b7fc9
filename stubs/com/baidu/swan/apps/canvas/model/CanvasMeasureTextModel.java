/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.canvas.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parameters of a text measurement: the text and its font.
 */
public class CanvasMeasureTextModel extends CanvasBasicModel {
    public String mText;
    public boolean mBold;
    public boolean mItalic;
    public String mFontFamily;
    public float mFontSize;

    public CanvasMeasureTextModel(String params) {
        super(params);
        JSONObject json;
        try {
            json = new JSONObject(params == null ? "{}" : params);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        mText = json.optString("text");
        mFontFamily = json.optString("fontFamily");
        mFontSize = (float) json.optDouble("fontSize", 0);
        String weight = json.optString("fontWeight");
        mBold = "bold".equals(weight);
        mItalic = "italic".equals(json.optString("fontStyle"));
    }
}
