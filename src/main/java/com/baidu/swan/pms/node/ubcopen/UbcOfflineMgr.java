/*
 * Keeps the offline UBC switch data: a map from UBC id to property key to the list of values that
 * should be recorded. The singleton loads this map once, in its constructor, from the JSON stored
 * under ubc_offline_data in the PMS IPC prefs. process puts new data and its version into those
 * prefs but leaves the in-memory map alone, so contains sees new data only after release() lets a
 * fresh instance be built. parseDataJo, process and contains all hold the instance lock.
 */
package com.baidu.swan.pms.node.ubcopen;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.swan.pms.PMSRuntime;
import com.baidu.swan.pms.utils.AbsPMSLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 本类用于处理 ubc offline 开关，可从线上（服务端)，通过对应的node请求获取开关数据
 * 开关数据中，针对UBC的ID，记录各个属性上需要记录的取值
 */
public class UbcOfflineMgr {

    public static final String TAG = "UbcOfflineMgr";
    public static final String SP_KEY_UBC_606_OFFLINE = "ubc_606_offline_debug_switch";

    /**
     * Reads the 606 offline debug flag from the IPC prefs, false when unset; the PMS context must
     * be set or this throws.
     */
    public static boolean getUbc606OfflineDebugSwitch() {
        return PMSRuntime.getPMSContext().getIpcSharedPrefs().getBoolean(SP_KEY_UBC_606_OFFLINE, false);
    }

    public static void setUbc606OfflineDebugSwitch(boolean switchValue) {
        PMSRuntime.getPMSContext().getIpcSharedPrefs().putBoolean(SP_KEY_UBC_606_OFFLINE, switchValue);
    }

    /**
     * 检查 606 offline机制是否可用
     */
    public static boolean isUbcOfflineEnable() {
        // Returns false unconditionally, so the params provider and the node processor skip every
        // offline step.
        return false;
    }

    // 格式： ubcId -> 属性key -> 属性值列表
    public Map<String, Map<String, List<String>>> mUbcTypeValuesMap;

    /**
     * Guarded by the class lock in getInstance and release; release clears it so that the next
     * getInstance re-reads the stored data.
     */
    public volatile static UbcOfflineMgr sInstance;

    public static UbcOfflineMgr getInstance() {
        synchronized (UbcOfflineMgr.class) {
            if (sInstance == null) {
                sInstance = new UbcOfflineMgr();
            }
            return sInstance;
        }
    }

    /**
     * Appends ubcValue under ubcType and ubcKey, creating any missing inner map or list;
     * duplicates are kept, so adding "a" twice to 606/page gives ["a","a"].
     */
    public static void put(@NonNull Map<String, Map<String, List<String>>> ubcTypeValuesMap,
                           String ubcType, String ubcKey,
                           String ubcValue) {
        Map<String, List<String>> ubcKeyMap = ubcTypeValuesMap.get(ubcType);
        if (ubcKeyMap == null) {
            ubcKeyMap = new HashMap<>();
        }

        List<String> ubcValueList = ubcKeyMap.get(ubcKey);
        if (ubcValueList == null) {
            ubcValueList = new ArrayList<>();
        }

        ubcValueList.add(ubcValue);
        // Putting the inner containers back is needed because freshly created ones are not yet in
        // the outer map.
        ubcKeyMap.put(ubcKey, ubcValueList);
        ubcTypeValuesMap.put(ubcType, ubcKeyMap);
    }

    private UbcOfflineMgr() {
        initData();
    }

    private void initData() {
        try {
            // Missing or empty stored data leaves mUbcTypeValuesMap null, which contains treats as
            // nothing recorded.
            String dataJoStr = PMSRuntime.getPMSContext().getIpcSharedPrefs().getString("ubc_offline_data", "");
            if (TextUtils.isEmpty(dataJoStr)) {
                return;
            }
            parseDataJo(new JSONObject(dataJoStr));
        } catch (Exception e) {
            // A parse error on the stored JSON is logged and swallowed, leaving the map unset
            // instead of failing construction.
            PMSRuntime.getPMSContext().logToFile(TAG, "#initData error", e);
        }
    }

    /**
     * 返回当前ubc offline的版本号
     */
    public String getVersion() {
        // Defaults to "0" until process has stored a version.
        return PMSRuntime.getPMSContext().getIpcSharedPrefs().getString("ubc_offline_version", "0");
    }

    /**
     * 解析离线埋点开关数据
     *
     * @param dataJo 数据
     */
    private void parseDataJo(JSONObject dataJo) {
        synchronized (this) {
            // Expected shape: {"606":{"page":["a","b"]}}. Empty ids and keys, non-object or empty
            // entries, and empty values are skipped.
            if (dataJo == null || dataJo.length() == 0) {
                return;
            }

            // Entries are merged into any existing map rather than replacing it.
            if (mUbcTypeValuesMap == null) {
                mUbcTypeValuesMap = new HashMap<>();
            }

            Iterator<String> typeKeys = dataJo.keys();
            while (typeKeys.hasNext()) {
                String ubcType = typeKeys.next();
                if (TextUtils.isEmpty(ubcType)) {
                    continue;
                }
                JSONObject typeDataJson = dataJo.optJSONObject(ubcType);
                if (typeDataJson == null || typeDataJson.length() == 0) {
                    continue;
                }

                Iterator<String> ubcKeys = typeDataJson.keys();
                while (ubcKeys.hasNext()) {
                    String ubcKey = ubcKeys.next();
                    if (TextUtils.isEmpty(ubcKey)) {
                        continue;
                    }
                    JSONArray ubcValues = typeDataJson.optJSONArray(ubcKey);
                    if (ubcValues == null || ubcValues.length() == 0) {
                        continue;
                    }
                    for (int i = 0; i < ubcValues.length(); i++) {
                        String ubcValue = ubcValues.optString(i);
                        if (TextUtils.isEmpty(ubcValue)) {
                            continue;
                        }
                        put(mUbcTypeValuesMap, ubcType, ubcKey, ubcValue);
                    }
                }
            }
            AbsPMSLog.getPMSNodeLog().logInfo(TAG, "#parseDataJo ubcTypeValuesMap=" + mUbcTypeValuesMap);
        }
    }

    public void process(JSONObject joData) {
        synchronized (this) {
            if (joData == null) {
                return;
            }

            // Both a non-empty version and a data object are required; otherwise nothing is
            // stored.
            String version = joData.optString("version");
            if (TextUtils.isEmpty(version)) {
                return;
            }

            JSONObject data = joData.optJSONObject("data");
            if (data == null) {
                return;
            }

            try {
                // Storage errors are logged rather than rethrown.
                SharedPreferences.Editor prefs = PMSRuntime.getPMSContext().getIpcSharedPrefs();
                prefs.putString("ubc_offline_data", data.toString());
                prefs.putString("ubc_offline_version", version);
            } catch (Exception e) {
                PMSRuntime.getPMSContext().logToFile(TAG, "#process error", e);
            }
        }
    }

    /**
     * 查询某个ubc对应的某个属性，的某个值，是否需要记录；
     * 若返回ture，表示记录；
     * 若返回false，则不记录；
     *
     * @param ubcType  ubc id
     * @param ubcKey   ubc属性 key
     * @param ubcValue ubc属性 key 对应的值
     * @return 是否记录
     */
    public boolean contains(String ubcType, String ubcKey, String ubcValue) {
        // Example with the map {"606":{"page":["a"]}}: ("606","page","a") is true and
        // ("606","page","b") is false; an unknown id or key, or a map that was never loaded, also
        // gives false.
        synchronized (this) {
            if (mUbcTypeValuesMap != null) {
                Map<String, List<String>> ubcKeyMap = mUbcTypeValuesMap.get(ubcType);
                if (ubcKeyMap != null) {
                    List<String> ubcValueList = ubcKeyMap.get(ubcKey);
                    return ubcValueList != null && ubcValueList.contains(ubcValue);
                }
            }
            return false;
        }
    }

    public static void release() {
        // Drops the singleton; the old instance's map stays with anyone still holding it.
        synchronized (UbcOfflineMgr.class) {
            sInstance = null;
        }
    }
}
