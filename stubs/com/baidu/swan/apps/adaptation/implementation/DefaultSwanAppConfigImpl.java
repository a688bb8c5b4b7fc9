/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.implementation;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppConfig;

/**
 * The engine's DefaultSwanAppConfigImpl:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class DefaultSwanAppConfigImpl implements ISwanAppConfig {
}
