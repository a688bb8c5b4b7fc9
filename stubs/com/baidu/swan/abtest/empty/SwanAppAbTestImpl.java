/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.abtest.empty;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAbTest;

/**
 * The engine's SwanAppAbTestImpl:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppAbTestImpl implements ISwanAppAbTest {
}
