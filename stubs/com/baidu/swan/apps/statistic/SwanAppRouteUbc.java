/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.statistic;

public class SwanAppRouteUbc {
    public static void setIsStartFirstPage(boolean flag) {
    }
}
