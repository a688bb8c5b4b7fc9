/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.storage;

import com.baidu.swan.apps.runtime.SwanApp;

public class StorageUtil {
    public static boolean isLocalFileScheme(String text) {
        return false;
    }

    public static String obtainPathFromScheme(String text, SwanApp swanApp) {
        return null;
    }

    public static String getSwanAppTmpDirectory(String text) {
        return null;
    }

    public static String path2Scheme(String text, String text2) {
        return null;
    }

    public static Object path2SchemeWithExt(String text, Object value) {
        return null;
    }
}
