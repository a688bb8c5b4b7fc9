/*
 * Turns a guide configuration JSON object into a plain holder with an id, a status, an interval in
 * days and optional scene and path lists. parseFromJson never returns null. A null input, a
 * missing component_config object or an empty bjh_id each stop parsing early and return an object
 * left at field defaults.
 */
package com.baidu.swan.apps.api.module.baijiahao;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaijiahaoGuideConfigData {
    public static final String BAIJIAHAO_COMPONENT_CONFIG = "component_config";
    public static final String BAIJIAHAO_ID = "bjh_id";
    public static final String BAIJIAHAO_STATUS = "bjh_status";
    public static final String BLOCKLIST = "blocklist";
    public static final String BLOCKLIST_PATH_LIST = "path";
    public static final String BLOCKLIST_SCENE_LIST = "scene";
    public static final int DEFAULT_INTERVAL_DAYS = 3;
    public static final String INTERVAL_DAYS = "interval";

    public String baijiahaoId;
    public int baijiahaoStatus;
    public int intervalDays;
    /**
     * Stays null unless the blocklist carries a non-empty path array, so readers must check for
     * null; the same holds for sceneList.
     */
    public ArrayList<String> pathList;
    public ArrayList<String> sceneList;

    @NonNull
    public static BaijiahaoGuideConfigData parseFromJson(JSONObject object) {
        BaijiahaoGuideConfigData data = new BaijiahaoGuideConfigData();
        if (object == null) {
            return data;
        }
        JSONObject config = object.optJSONObject(BAIJIAHAO_COMPONENT_CONFIG);
        if (config == null) {
            return data;
        }
        data.baijiahaoId = config.optString("bjh_id");
        // Stopping here leaves baijiahaoStatus and intervalDays at 0 and both lists null;
        // intervalDays is not raised to 3 on this path.
        if (TextUtils.isEmpty(data.baijiahaoId)) {
            return data;
        }
        data.baijiahaoStatus = config.optInt("bjh_status");
        // The interval has a floor of 3: a missing or 0 interval gives 3, -1 gives 3, and 7 stays
        // 7.
        data.intervalDays = Math.max(config.optInt("interval"), 3);
        JSONObject blocklist = config.optJSONObject("blocklist");
        if (blocklist != null) {
            JSONArray sceneArray = blocklist.optJSONArray("scene");
            JSONArray pathArray = blocklist.optJSONArray("path");
            // A missing or empty array leaves the list null rather than empty.
            if (!(sceneArray == null || sceneArray.length() <= 0)) {
                data.sceneList = new ArrayList<>();
                for (int i = 0; i < sceneArray.length(); i++) {
                    data.sceneList.add(sceneArray.optString(i));
                }
            }
            if (!(pathArray == null || pathArray.length() <= 0)) {
                data.pathList = new ArrayList<>();
                for (int i = 0; i < pathArray.length(); i++) {
                    data.pathList.add(pathArray.optString(i));
                }
            }
        }
        return data;
    }
}
