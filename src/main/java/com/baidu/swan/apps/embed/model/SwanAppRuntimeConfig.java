/*
 * Holds the runtime display settings (mode, half-screen style, height, mask behavior, mask color
 * and alpha) and builds them from JSON. Parsing starts from the constructor defaults and
 * overwrites only the fields whose keys are present and valid, so a null, empty or malformed input
 * yields the default config instead of failing. The string and JSONObject overloads each create a
 * fresh config and pass it to the three-argument overload, which fills an existing config in
 * place.
 */
package com.baidu.swan.apps.embed.model;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.SwanAppLibConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运行时配置项
 *
 */
public class SwanAppRuntimeConfig {
    public static final String TAG = "SwanAppRuntimeConfig";
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;

    public String runtimeMode;
    public String halfModeStyle;

    /**
     * Values of the UIMask key; only MASK_DISABLE turns the mask off.
     */
    public static final String MASK_ENABLE = "1";
    public static final String MASK_DISABLE = "0";

    /**
     * 默认半屏模式高度占比
     */
    public String customizedScale;

    /**
     * 自定义模式高度
     */
    public int customizedHeight;

    /**
     * disableCloseByMask 取值为 0/1，默认为 0
     */
    public String disableCloseByMask;

    public static final String DISABLE_CLOSE_BY_MASK = "1";
    public static final String ENABLE_CLOSE_BY_MASK = "0";

    /**
     *  Mask开关
     */
    public boolean hasUIMask;

    /**
     * UIMaskColor
     */
    public int uiMaskColor;

    /**
     * UIMaskAlphaHalf
     */
    public float uiMaskAlphaHalf;

    /**
     * UIMaskAlphaFull
     */

    public float uiMaskAlphaFull;

    /**
     * Defaults: mode and half style "0", no scale, height -1, close-by-mask allowed, and the mask
     * shown in opaque black at alpha 0.5 for both half and full.
     */
    public SwanAppRuntimeConfig() {
        runtimeMode = "0";
        halfModeStyle = "0";
        customizedScale = "";
        customizedHeight = -1;
        disableCloseByMask = ENABLE_CLOSE_BY_MASK;
        hasUIMask = true;
        uiMaskColor = 0xFF000000;
        uiMaskAlphaHalf = 0.5f;
        uiMaskAlphaFull = 0.5f;
    }

    @NonNull
    public static SwanAppRuntimeConfig parseFromJson(String jsonStr) {
        SwanAppRuntimeConfig config = new SwanAppRuntimeConfig();
        // A null or empty string skips JSON parsing and returns the defaults; a JSONException from
        // malformed text also returns the defaults.
        if (TextUtils.isEmpty(jsonStr)) {
            return config;
        }
        try {
            return parseFromJson(new JSONObject(jsonStr));
        } catch (JSONException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
            return config;
        }
    }

    @NonNull
    public static SwanAppRuntimeConfig parseFromJson(JSONObject jsonObject) {
        SwanAppRuntimeConfig config = new SwanAppRuntimeConfig();
        if (jsonObject == null) {
            return config;
        }
        parseFromJson(jsonObject, config);
        return config;
    }

    @Nullable
    public static SwanAppRuntimeConfig parseFromJson(JSONObject jsonObject, SwanAppRuntimeConfig config) {
        if (config == null) {
            return null;
        }
        // Each optX call falls back to the config's current value, so a missing key leaves that
        // field unchanged.
        config.runtimeMode = jsonObject.optString("runtimeMode", config.runtimeMode);
        config.halfModeStyle = jsonObject.optString("halfModeStyle", config.halfModeStyle);
        config.customizedScale = jsonObject.optString("customizedScale", config.customizedScale);
        config.customizedHeight = jsonObject.optInt("customizedHeight", config.customizedHeight);
        config.disableCloseByMask = jsonObject.optString("disableCloseByMask", config.disableCloseByMask);

        String uiMask = jsonObject.optString("UIMask");
        if (!TextUtils.isEmpty(uiMask)) {
            // Any non-empty value other than "0" enables the mask, for example "1" or "yes"; an
            // absent key keeps the current setting.
            config.hasUIMask = !(TextUtils.equals(MASK_DISABLE, uiMask));
        }

        String uiMaskColor = jsonObject.optString("UIMaskColor");
        if (!TextUtils.isEmpty(uiMaskColor)) {
            try {
                // Short hex such as "#1a3" is widened to "#11aa33" before Color.parseColor; an
                // unparsable color is caught and the previous color is kept.
                uiMaskColor = convertSimpleColorToFull(uiMaskColor);
                config.uiMaskColor = Color.parseColor(uiMaskColor);
            } catch (Exception e) {
                if (DEBUG) {
                    e.printStackTrace();
                }
            }
        }

        JSONObject uiMaskAlpha = jsonObject.optJSONObject("UIMaskAlpha");
        if (uiMaskAlpha != null) {
            String halfAlpha = uiMaskAlpha.optString("half");
            String fullAlpha = uiMaskAlpha.optString("full");
            // Both alphas are applied together or not at all: a missing or non-numeric half or
            // full makes parseFloat throw, and out-of-range values fail checkMaskAlpha, so both
            // keep their previous values; when DEBUG is true the parse error is rethrown.
            try {
                float alphaVal1 = Float.parseFloat(halfAlpha);
                float alphaVal2 = Float.parseFloat(fullAlpha);
                if (checkMaskAlpha(alphaVal1, alphaVal2)) {
                    config.uiMaskAlphaHalf = alphaVal1;
                    config.uiMaskAlphaFull = alphaVal2;
                }
            } catch (Exception e) {
                if (DEBUG) {
                    throw e;
                }
            }
        }
        return config;
    }

    // convert simple color(#123) to full(#112233)
    public static String convertSimpleColorToFull(String simpleColor) {
        // Only four-character strings starting with '#' are expanded, with each digit doubled; any
        // other input, such as "#112233" or "red", is returned unchanged.
        if (!TextUtils.isEmpty(simpleColor) && simpleColor.length() == 4 && simpleColor.charAt(0) == '#') {
            StringBuilder builder = new StringBuilder();
            builder.append(simpleColor.charAt(0));
            for (int i = 1; i < 4; i++) {
                char c = simpleColor.charAt(i);
                builder.append(c);
                builder.append(c);
            }
            simpleColor = builder.toString();
        }
        return simpleColor;
    }

    //check UIMaskAlpha Value is between [0, 1]
    public static boolean checkMaskAlpha(float half, float full) {
        // Bounds are inclusive, so 0 and 1 pass while -0.1 or 1.2 fail.
        return half >= 0 && half <= 1 && full >= 0 && full <= 1;
    }
}
