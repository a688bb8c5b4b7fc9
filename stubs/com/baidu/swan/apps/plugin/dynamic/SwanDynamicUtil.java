/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.plugin.dynamic;

public class SwanDynamicUtil {
    public static boolean getDynamicLibDownloadStatus() {
        return false;
    }

    public static Object getCurrentDynamicLibVersion() {
        return null;
    }
}
