/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.launchtips;

public class LaunchTipsToastHelper {
    public static void showToast(int value) {
    }
}
