/*
 * Builds a version plus a set of app keys from a server node shaped like {"version": ..., "data":
 * {"appkeys": [...]}}. The getters return the stored fields as they are.
 */
package com.baidu.swan.pms.node.common;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 预加载的小程序包配置详情
 */
public class PreloadPkgData {

    public String mVersion;

    public Set<String> mApps;

    public PreloadPkgData(String version, Set<String> apps) {
        mVersion = version;
        mApps = apps;
    }

    /**
     * Returns null when json, "data" or "appkeys" is missing; a missing "version" only gives ""
     * through optString. Example: appkeys ["a", "", "a", "b"] yields {"a", "b"}, because the empty
     * entry is skipped and the duplicate collapses in the set.
     */
    public static PreloadPkgData createFromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            return null;
        }

        JSONArray array = data.optJSONArray("appkeys");
        if (array == null) {
            return null;
        }
        String version = json.optString("version");
        Set<String> appKeys = new HashSet<>();
        for (int i = 0, size = array.length(); i < size; i++) {
            String appKey = array.optString(i);
            if (!TextUtils.isEmpty(appKey)) {
                appKeys.add(appKey);
            }
        }
        return new PreloadPkgData(version, appKeys);
    }

    public Set<String> getApps() {
        return mApps;
    }

    public String getVersion() {
        return mVersion;
    }
}
