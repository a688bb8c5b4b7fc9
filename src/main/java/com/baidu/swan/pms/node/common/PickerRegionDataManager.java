/*
 * Keeps a lazily loaded version/url pair for the picker region data, backed by the PMS context's
 * IPC shared preferences. Both getters go through cacheDataIfNeeded, which reads the two
 * preference keys once (version defaults to "0", url to "") and afterwards serves the in-memory
 * pair. process checks a server node and, if it is valid, replaces the pair and writes both values
 * back to the preferences, so a later cold load sees the same data.
 */
package com.baidu.swan.pms.node.common;

import android.text.TextUtils;
import android.util.Pair;

import com.baidu.swan.pms.PMSRuntime;

import org.json.JSONObject;

/**
 * 省市区json大数据静态资源管理
 */
public class PickerRegionDataManager {
    public static final String TAG = "PickerRegionDataManager";

    public static final String KEY_URL = "url";

    public Pair<String, String> pair;  // <version, url>

    public static volatile PickerRegionDataManager sInstance = null;

    private PickerRegionDataManager() {
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see only a
     * fully built instance, and the inner check stops two racing threads from both creating one.
     */
    public static PickerRegionDataManager getInstance() {
        if (sInstance == null) {
            synchronized (PickerRegionDataManager.class) {
                if (sInstance == null) {
                    sInstance = new PickerRegionDataManager();
                }
            }
        }
        return sInstance;
    }

    private void cacheData(String version, String url) {
        pair = Pair.create(version, url);
    }

    private Pair<String, String> cacheDataIfNeeded() {
        // Preferences are read only while no pair is held; once process has set the pair, it is
        // served from memory.
        if (pair == null) {
            String version = PMSRuntime.getPMSContext().getIpcSharedPrefs()
                .getString("picker_region_node_version", "0");
            String url = PMSRuntime.getPMSContext().getIpcSharedPrefs()
                .getString("picker_region_json_url", "");
            cacheData(version, url);
        }
        return pair;
    }

    public String getUrl() {
        return cacheDataIfNeeded().second;
    }

    public String getVersion() {
        return cacheDataIfNeeded().first;
    }

    /**
     * 检测网络数据进行临时的pair数据替换
     */
    public void process(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        boolean valid = true;
        String version = jsonObject.optString("version");
        if (TextUtils.isEmpty(version)) {
            valid = false;
        }

        JSONObject data = jsonObject.optJSONObject("data");
        if (data == null) {
            valid = false;
        } else if (!data.has(KEY_URL)){
            valid = false;
        }

        if (!valid) {
            return;
        }

        String url = data.optString(KEY_URL);

        // Memory is updated before the preferences, so getters in this process see the new values
        // at once.
        cacheData(version, url);

        PMSRuntime.getPMSContext().getIpcSharedPrefs()
            .putString("picker_region_node_version", version);
        PMSRuntime.getPMSContext().getIpcSharedPrefs()
            .putString("picker_region_json_url", url);
    }
}
