/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.config.core;

public class ConfigStrategyManager {
    public static void setLatestUpdateTime(long value) {
    }
}
