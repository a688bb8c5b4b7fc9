/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.module.utils;

import android.content.Context;
import android.util.Pair;

import com.baidu.swan.apps.util.SwanAppUIUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * System info of the engine's JS API.
 */
public class SystemInfoApi {
    /**
     * The area of the screen (width, height in pixels) free of the status bar, in dp as pages
     * read it: left, right, top, bottom, width and height.
     */
    public static JSONObject getSafeArea(Context context, Pair<Integer, Integer> screenSize) throws JSONException {
        float density = context.getResources().getDisplayMetrics().density;
        int width = (int) (screenSize.first / density);
        int height = (int) (screenSize.second / density);
        int top = (int) (SwanAppUIUtils.getStatusBarHeight() / density);
        JSONObject safeArea = new JSONObject();
        safeArea.put("left", 0);
        safeArea.put("right", width);
        safeArea.put("top", top);
        safeArea.put("bottom", height);
        safeArea.put("width", width);
        safeArea.put("height", height - top);
        return safeArea;
    }
}
