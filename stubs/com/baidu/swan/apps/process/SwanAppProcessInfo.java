package com.baidu.swan.apps.process;

/**
 * Stand-in for the mini-program engine's SwanAppProcessInfo (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppProcessInfo {
    public static boolean checkProcessId(int p0) { return false; }

    public static SwanAppProcessInfo indexOf(int p0) { return null; }

    public void getClientMsgTarget() { }

    public static Object indices() { return null; }

    public boolean isSwanAppProcess() { return false; }

    public int index;
}
