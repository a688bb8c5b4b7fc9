/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.map.model;

public class ModelUtils {
    public static int dp2px(double value) {
        return 0;
    }
}
