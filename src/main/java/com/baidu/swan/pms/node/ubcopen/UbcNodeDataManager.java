/*
 * Tracks the UBC node config version in its own SharedPreferences file and turns a node response
 * into UbcNodeData. A single lazily created instance owns the prefs. getUbcVersion supplies the
 * version for the outgoing request, and updateConfig stores the returned version only when the
 * response carries both a version and data.
 */
package com.baidu.swan.pms.node.ubcopen;

import android.text.TextUtils;

import com.baidu.swan.utils.SwanDefaultSharedPrefsImpl;

import org.json.JSONObject;

/**
 * 监控开关节点数据管理类
 *
 */
public class UbcNodeDataManager {

    public static final String KEY_UBC_INFO = "ubc_info";
    public SwanUbcSharedPrefs mSharedPrefs;

    private UbcNodeDataManager() {
        mSharedPrefs = new SwanUbcSharedPrefs();
    }

    public static volatile UbcNodeDataManager sInstance;

    /**
     * Double-checked locking; the volatile field lets the unsynchronized first check see a fully
     * built instance.
     */
    public static UbcNodeDataManager getInstance() {
        if (sInstance == null) {
            synchronized (UbcNodeDataManager.class) {
                if (sInstance == null) {
                    sInstance = new UbcNodeDataManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取当前ubc的版本号
     */
    public String getUbcVersion() {
        // Falls back to "0" until updateConfig has saved a version, so the first request reports
        // version 0.
        return mSharedPrefs.getString(KEY_UBC_INFO, "0");
    }

    /**
     * params为null代表不需要更新
     * 否则保存新的版本号，并返回最新的数据
     */
    public UbcNodeData updateConfig(JSONObject params) {
        if (params == null) {
            return null;
        }
        JSONObject ubcInfo = params.optJSONObject(KEY_UBC_INFO);
        if (ubcInfo == null) {
            return null;
        }
        String version = ubcInfo.optString("version");
        JSONObject data = ubcInfo.optJSONObject("data");
        UbcNodeData data1 = null;
        // Example: {"ubc_info":{"version":"5","data":{}}} saves "5" and returns a wrapper around
        // the empty data object; an empty version or a missing data object returns null and keeps
        // the old stored version.
        if (!TextUtils.isEmpty(version) && data != null) {
            mSharedPrefs.edit().putString(KEY_UBC_INFO, version).apply();
            data1 = new UbcNodeData(data);
        }
        return data1;
    }

    public static class SwanUbcSharedPrefs extends SwanDefaultSharedPrefsImpl {

        public static final String TIPS_SP_NAME = "updatecore_node_ubc";

        public SwanUbcSharedPrefs() {
            super(TIPS_SP_NAME);
        }
    }
}
