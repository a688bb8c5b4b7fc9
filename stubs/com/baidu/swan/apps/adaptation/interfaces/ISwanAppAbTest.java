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
}
