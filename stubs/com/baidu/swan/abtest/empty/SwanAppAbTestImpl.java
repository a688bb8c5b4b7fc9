/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.abtest.empty;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAbTest;

/**
 * The A/B switches with no experiment configured: every switch has its default value.
 */
public class SwanAppAbTestImpl implements ISwanAppAbTest {

    @Override
    public int getSwitch(String key, int defaultValue) {
        return defaultValue;
    }
}
