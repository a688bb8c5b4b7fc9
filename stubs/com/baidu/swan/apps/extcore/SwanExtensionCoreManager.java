/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.extcore;

public class SwanExtensionCoreManager {
    public static String getExtensionCoreVersionName(int value) {
        return null;
    }
}
