/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.storage.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.searchbox.common.runtime.AppRuntime;

/**
 * Stand-in for the mini-program engine's preference store: one SharedPreferences file, read and
 * written for real.
 */
public final class SwanAppSpHelper implements IpcSp {

    private static final String SP_NAME = "swan_app_sp";
    private static volatile SwanAppSpHelper sInstance;

    private final SharedPreferences mSp;

    private SwanAppSpHelper(Context context) {
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SwanAppSpHelper getInstance() {
        if (sInstance == null) {
            synchronized (SwanAppSpHelper.class) {
                if (sInstance == null) {
                    sInstance = new SwanAppSpHelper(AppRuntime.getAppContext());
                }
            }
        }
        return sInstance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        return mSp.getFloat(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return mSp.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public void putFloat(String key, float value) {
        mSp.edit().putFloat(key, value).apply();
    }

    public void putInt(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return mSp.getLong(key, defValue);
    }

    /**
     * Stores the value at once and gives an editor for more values (applied with apply()).
     */
    public SharedPreferences.Editor putLong(String key, long value) {
        mSp.edit().putLong(key, value).apply();
        return mSp.edit();
    }

    /**
     * Stores the value at once and gives an editor for more values (applied with apply()).
     */
    public SharedPreferences.Editor putString(String key, String value) {
        mSp.edit().putString(key, value).apply();
        return mSp.edit();
    }
}
