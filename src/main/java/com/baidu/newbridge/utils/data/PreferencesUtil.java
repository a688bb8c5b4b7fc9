/*
 * Wraps one lazily opened SharedPreferences file behind static getters and setters. The file is
 * named after the package name and opened in multi-process mode. getPreferences opens it from the
 * application context on first use, so callers need no setup. Objects are stored as JSON strings
 * through GsonHelper.
 */
package com.baidu.newbridge.utils.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.newbridge.application.NewBridgeApplication;

@SuppressLint("NewApi")
public class PreferencesUtil {

    /**
     * Assigned only while null, so the first context passed to initPreferences decides which file
     * is used.
     */
    private static SharedPreferences preferences;

    public static void initPreferences(Context context) {
        if (preferences == null) {
            String key = context.getPackageName();
            if (key == null) {
                throw new NullPointerException("Prefs key may not be null");
            }
            preferences = context.getSharedPreferences(key,
                    Context.MODE_MULTI_PROCESS);
        }
    }

    public static SharedPreferences getPreferences() {
        if (preferences != null) {
            return preferences;
        }

        initPreferences(NewBridgeApplication.appContext);

        return preferences;
    }

    public static boolean getBoolean2(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static long getLong2(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    public static String getString2(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    /**
     * Returns null when the key is missing and when it holds an empty string. Otherwise it parses
     * the JSON into class c.
     */
    public static Object getObject(String key, Class c){
        String json = getPreferences().getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonHelper.fromJson(json, c);
    }

    public static void putObject(String key, Object obj) {
        putString(key, GsonHelper.toJson(obj));
    }

    public static void putBoolean(String key, boolean b) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(key, b);
        // commit writes synchronously. apply, available from Gingerbread on, updates memory at
        // once and writes to disk in the background.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static void putString(String key, String s) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, s);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static void remove(String key) {
        SharedPreferences prefs = getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        // Also clears an indexed layout, where key#LENGTH holds a count n and entries key[0] to
        // key[n-1] hold the values. For example, a stored length of 2 removes key#LENGTH, key[0]
        // and key[1].
        if (prefs.contains(key + "#LENGTH")) {
            int stringSetLength = prefs.getInt(key + "#LENGTH",
                    -1);
            // A negative stored length, such as the -1 default, leaves the indexed entries in
            // place.
            if (stringSetLength >= 0) {
                editor.remove(key + "#LENGTH");
                for (int i = 0; i < stringSetLength; ++i) {
                    editor.remove(key + "[" + i + "]");
                }
            }
        }
        // The plain key is removed in every case, whether or not an indexed set existed.
        editor.remove(key);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
