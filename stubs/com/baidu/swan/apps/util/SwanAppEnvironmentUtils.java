/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

public class SwanAppEnvironmentUtils {
    public static String getGameInfos(Object value) {
        return null;
    }
}
