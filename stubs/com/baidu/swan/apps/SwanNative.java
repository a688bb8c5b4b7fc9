/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps;

public class SwanNative {
    public static String getVersion() {
        return null;
    }

    public static String getSwanNativeVersionGroup() {
        return null;
    }
}
