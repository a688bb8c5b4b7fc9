package com.baidu.swan.apps.storage.sp;

/**
 * Stand-in for the mini-program engine's SwanAppSpHelper (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppSpHelper {
    public static SwanAppSpHelper getInstance() { return null; }

    public void getBoolean(String p0, boolean p1) { }

    public void getFloat(String p0, float p1) { }

    public int getInt(String p0, int p1) { return 0; }

    public void putBoolean(String p0, boolean p1) { }

    public void putFloat(String p0, float p1) { }

    public void putInt(String p0, int p1) { }
}
