/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.prepose.util;

/**
 * The engine's SwanAppDebugUtil:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppDebugUtil {
    public static boolean isSwanAppDebugInspect() {
        return false;
    }

    public static void setSwanAppDebugInspect(boolean inspect) {
    }

    /**
     * The debug switch that always shows the TTS float button; off.
     */
    public static boolean isSwanShowTtsFloatButton() {
        return false;
    }

    public static boolean isUserDebug() {
        return false;
    }

    public static boolean isOpenCtsModel() {
        return false;
    }

    public static boolean isLocalDebug() {
        return false;
    }

    public static boolean getCanNavigateToDevApp() {
        return false;
    }

    public static Object getPmsHostEnv() {
        return null;
    }

    public static boolean isRemoteDebug(Object value) {
        return false;
    }

    private static DebugPrefs sPrefs;

    /**
     * The engine's debug settings.
     */
    public static synchronized DebugPrefs getPrefs() {
        if (sPrefs == null) {
            sPrefs = new DebugPrefs(com.baidu.searchbox.common.runtime.AppRuntime.getAppContext()
                    .getSharedPreferences("swan_app_debug", android.content.Context.MODE_PRIVATE));
        }
        return sPrefs;
    }

    /**
     * The debug settings file; each put is applied at once.
     */
    public static final class DebugPrefs {
        private final android.content.SharedPreferences mPrefs;

        DebugPrefs(android.content.SharedPreferences prefs) {
            mPrefs = prefs;
        }

        public String getString(String key, String defValue) {
            return mPrefs.getString(key, defValue);
        }

        public int getInt(String key, int defValue) {
            return mPrefs.getInt(key, defValue);
        }

        public boolean getBoolean(String key, boolean defValue) {
            return mPrefs.getBoolean(key, defValue);
        }

        public void putString(String key, String value) {
            mPrefs.edit().putString(key, value).apply();
        }

        public void putInt(String key, int value) {
            mPrefs.edit().putInt(key, value).apply();
        }

        public void putBoolean(String key, boolean value) {
            mPrefs.edit().putBoolean(key, value).apply();
        }
    }
}
