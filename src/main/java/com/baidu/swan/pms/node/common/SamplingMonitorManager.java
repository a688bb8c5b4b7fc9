/*
 * Holds server-issued sampling monitor settings: for each performance key, a ratio plus white-list
 * ratios, kept in their own shared preferences file. process checks a node, rebuilds the in-memory
 * map and saves the raw data and version. getSamplingMonitorMap rebuilds the map from preferences
 * through readData when it is null or empty. The map is shared state guarded by the instance lock.
 * parseString turns empty or malformed JSON into an empty object, so bad stored data gives an
 * empty map instead of an exception.
 */
package com.baidu.swan.pms.node.common;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.swan.utils.SwanDefaultSharedPrefsImpl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端下发的采样监控配置管理类
 */
public class SamplingMonitorManager {
    public static final boolean DEBUG = false;

    public static final String TAG = "SamplingMonitorManager";

    public static final String KEY_VERSION = "version";

    public static final String KEY_DATA = "data";

    public static final String SP_KEY_SAMPLING_MONITOR = "sampling_monitor";

    public static final String KET_RATIO = "ratio";

    public static final String KET_WHITE_LIST = "whiteList";

    /**
     * Only fixes the preferences file name passed to the base class.
     */
    public static class SwanSamplingMonitorSharedPrefs extends SwanDefaultSharedPrefsImpl {

        public static final String SAMPLING_MONITOR_SP_NAME = "updatecore_node_sampling_monitor";

        public SwanSamplingMonitorSharedPrefs() {
            super(SAMPLING_MONITOR_SP_NAME);
        }
    }

    public volatile static SamplingMonitorManager sInstance = null;

    public SwanSamplingMonitorSharedPrefs mSharedPrefs;

    /**
     * Inner map holds the "ratio" entry plus one entry per white-list key; a white-list key equal
     * to "ratio" replaces the top-level ratio because both share one map.
     */
    public Map<String, Map<String, Integer>> mSamplingMonitorMap;

    private SamplingMonitorManager() {
        mSharedPrefs = new SwanSamplingMonitorSharedPrefs();
    }

    public static SamplingMonitorManager getInstance() {
        if (sInstance == null) {
            synchronized (SamplingMonitorManager.class) {
                if (sInstance == null) {
                    sInstance = new SamplingMonitorManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Nulling the field, not just clearing it, makes the next getSamplingMonitorMap reload from
     * preferences.
     */
    private void clearMonitorMap() {
        synchronized (SamplingMonitorManager.this) {
            if (mSamplingMonitorMap != null) {
                mSamplingMonitorMap.clear();
                mSamplingMonitorMap = null;
            }
        }
    }

    /**
     * Called with the instance lock held by readData and process; a null argument leaves the map
     * as cleared (null).
     */
    private void initMonitorMap(JSONObject jsonData) {
        if (jsonData == null) {
            return;
        }
        mSamplingMonitorMap = new HashMap<>();
        Iterator<String> it = jsonData.keys();
        while (it.hasNext()) {
            Map<String, Integer> child = new HashMap<>();
            String performanceKey = it.next();
            // Entries whose value is not a JSON object are skipped and get no map entry.
            JSONObject jsonChildData = jsonData.optJSONObject(performanceKey);
            if (jsonChildData == null) {
                continue;
            }
            // A missing or non-numeric ratio becomes 0. Example: {"fmp": {"ratio": 50,
            // "whiteList": {"app1": 100}}} yields "fmp" -> {"ratio": 50, "app1": 100}.
            int ratio = jsonChildData.optInt(KET_RATIO, 0);
            child.put(KET_RATIO, ratio);
            // 解析白名单列表
            JSONObject whiteListObj = jsonChildData.optJSONObject(KET_WHITE_LIST);
            if (whiteListObj != null) {
                Iterator<String> childIterator = whiteListObj.keys();
                while (childIterator.hasNext()) {
                    String key = childIterator.next();
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    int whiteRatio = whiteListObj.optInt(key, 0);
                    child.put(key, whiteRatio);
                }
            }
            mSamplingMonitorMap.put(performanceKey, child);
        }
    }

    // 解析json，防止爆出异常
    @NonNull
    public static JSONObject parseString(String sJson) {
        if (TextUtils.isEmpty(sJson)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(sJson);
        } catch (JSONException ignored) {
            //非致命，仅会影响此次配置生效，不上报
            return new JSONObject();
        }
    }

    public Map<String, Map<String, Integer>> getSamplingMonitorMap() {
        synchronized (SamplingMonitorManager.this) {
            // An empty stored config leaves the map empty, so every call re-reads preferences. The
            // returned map is the field itself, so a later clearMonitorMap empties what callers
            // hold.
            if (mSamplingMonitorMap == null || mSamplingMonitorMap.size() < 1) {
                readData();
            }
            return mSamplingMonitorMap;
        }
    }

    /**
     * @return 返回当前数据的版本号
     */
    public String getVersion() {
        // Written only by writeMonitorMsg; "0" means nothing has been stored yet.
        return mSharedPrefs.getString(KEY_VERSION, "0");
    }

    public void readData() {
        synchronized (SamplingMonitorManager.this) {
            String resourceJson = mSharedPrefs.getString(SP_KEY_SAMPLING_MONITOR, "");
            JSONObject data = parseString(resourceJson);
            // Clearing first keeps entries from the previous config out of the rebuilt map.
            clearMonitorMap();
            initMonitorMap(data);
        }
    }

    public void writeMonitorMsg(String sData, String sVersion) {
        // Nothing is written unless both data and version are non-empty.
        if (!TextUtils.isEmpty(sData) && !TextUtils.isEmpty(sVersion)) {
            SharedPreferences.Editor editor = mSharedPrefs.edit();
            // Clearing drops every other key in this file before the two puts; apply commits
            // asynchronously.
            editor.clear();
            editor.putString(KEY_VERSION, sVersion);
            editor.putString(SP_KEY_SAMPLING_MONITOR, sData);
            editor.apply();
        }
    }

    /**
     * 解析网络数据并更新采样监控配置
     *
     * @param jsonObject 网络数据
     */
    public void process(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        String version = jsonObject.optString(KEY_VERSION);
        if (TextUtils.isEmpty(version)) {
            return;
        }
        JSONObject data = jsonObject.optJSONObject(KEY_DATA);
        if (data == null) {
            return;
        }
        // The lock makes clearing, rebuilding and saving one step as seen by getSamplingMonitorMap
        // and readData.
        synchronized (SamplingMonitorManager.this) {
            clearMonitorMap();
            initMonitorMap(data);
            // Stores the re-serialized data object, which readData later parses back through
            // parseString.
            writeMonitorMsg(data.toString(), version);
        }
    }
}
