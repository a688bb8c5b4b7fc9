/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

/**
 * The engine's A/B switch lookup: only the member the project's code calls.
 */
public interface ISwanAppAbTest {

    /**
     * The value of switch {@code key}, or {@code defaultValue} when it is not set.
     */
    int getSwitch(String key, int defaultValue);

    /**
     * A string switch; without an experiment server it is the default.
     */
    default String getSwitch(String key, String defaultValue) {
        return defaultValue;
    }

    /**
     * A boolean switch; without an experiment server it is the default.
     */
    default boolean getSwitch(String key, boolean defaultValue) {
        return defaultValue;
    }
}
