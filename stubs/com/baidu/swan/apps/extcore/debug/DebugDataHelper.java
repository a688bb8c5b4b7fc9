/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.extcore.debug;

public class DebugDataHelper {
    public static boolean intToBoolean(Object value) {
        return false;
    }
}
