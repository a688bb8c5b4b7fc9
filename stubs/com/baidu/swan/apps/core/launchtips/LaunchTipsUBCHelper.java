/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.launchtips;

import com.baidu.swan.apps.core.prefetch.resource.task.ResType;

public class LaunchTipsUBCHelper {
    public static void report(Object value, Object value2) {
    }

    public static Object report(ResType resType, Object value, Object value2, int value3, int value4, int value5, long value6) {
        return null;
    }
}
