/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.pullrefresh;

public interface ISwanPerformance {
    public static final boolean DEBUG = false;
}
