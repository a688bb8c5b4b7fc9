package com.baidu.crm.utils.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.crm.utils.GsonUtils;

/**
 * The app's default SharedPreferences (file named after the package), opened on first use from
 * the context that ResourcesManager.init stored.
 */
public class PreferencesUtil {

    private static SharedPreferences preferences;

    private PreferencesUtil() {
    }

    public static SharedPreferences getPreferences() {
        Context context = ResourcesManager.getAppContext();
        // MODE_MULTI_PROCESS lets other processes of the app reread this file.
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_MULTI_PROCESS);
        return preferences;
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    /**
     * Stores the object as JSON under the key.
     */
    public static void putObject(String key, Object obj) {
        putString(key, GsonUtils.toJson(obj));
    }

    /**
     * A missing key and an empty stored string both give null without parsing.
     */
    public static <T> T getObject(String key, Class<T> cls) {
        String json = getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtils.fromJson(json, cls);
    }

    public static boolean contains(String key) {
        return getPreferences().contains(key);
    }

    public static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
