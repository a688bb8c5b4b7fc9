/*
 * Stand-in for the mini-program (swan) engine's setting API module; no mini-program runs.
 */
package com.baidu.swan.apps.api.module.setting;

import com.baidu.swan.pms.model.PMSAppInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The engine's setting API: here only the profile data read from an app record, which holds none.
 */
public class SettingApi {
    /**
     * The app's profile page tags; none here.
     */
    public static JSONArray createProfilePageTag(PMSAppInfo appInfo) {
        return new JSONArray();
    }

    /**
     * The app's analytics (e.g. helpedUsersCount); none here.
     */
    public static JSONObject createAnalytics(PMSAppInfo appInfo) {
        return new JSONObject();
    }

    /**
     * The app's digital figure, or null when it has none (always here).
     */
    public static JSONObject createDigitalFigure(PMSAppInfo appInfo) {
        return null;
    }
}
