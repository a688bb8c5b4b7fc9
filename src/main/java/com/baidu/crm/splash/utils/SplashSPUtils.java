/*
 * Keeps splash settings in one static SharedPreferences file named splash_config, with typed
 * getters and setters plus whole objects stored as JSON through Gson. initPrefs must run first;
 * until then every read returns null or 0 and every write is silently dropped. Writes use apply,
 * so they are committed asynchronously.
 */
package com.baidu.crm.splash.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

public class SplashSPUtils {
    public static SharedPreferences mPrefs;
    public static final String KEY_SP = "splash_config";
    public static final String KEY_DATA = "data_";

    public SplashSPUtils() {
    }

    public static void initPrefs(Context context) {
        // Only the first context is used; later calls keep the existing instance.
        if (mPrefs == null) {
            mPrefs = context.getSharedPreferences(KEY_SP, Context.MODE_MULTI_PROCESS);
        }
    }

    public static String getString(String key) {
        if (mPrefs == null) {
            return null;
        }
        return mPrefs.getString(key, null);
    }

    public static void putInt(String key, int i) {
        if (mPrefs == null) {
            return;
        }
        mPrefs.edit().putInt(key, i).apply();
    }

    public static int getInt(String key) {
        if (mPrefs == null) {
            return 0;
        }
        return mPrefs.getInt(key, 0);
    }

    public static void putString(String key, String value) {
        if (mPrefs == null) {
            return;
        }
        mPrefs.edit().putString(key, value).apply();
    }

    // Stored as JSON under "data_" + simple class name.
    public static void saveObj(Object object) {
        if (object != null && mPrefs != null) {
            Gson gson = new Gson();
            // If serialization throws, this empty string is stored, and getObj then treats it as
            // absent and returns null.
            String json = "";
            try {
                json = gson.toJson(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPrefs.edit()
                    .putString(KEY_DATA + object.getClass().getSimpleName(), json)
                    .apply();
        }
    }

    public static <T> T getObj(Class<T> tClass) {
        if (mPrefs == null) {
            return null;
        }
        // The key depends only on the simple name, so classes with the same simple name in
        // different packages share one entry.
        String value = mPrefs.getString(KEY_DATA + tClass.getSimpleName(), null);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // A parse failure is printed and yields null rather than throwing.
        try {
            Gson gson = new Gson();
            return gson.fromJson(value, tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
