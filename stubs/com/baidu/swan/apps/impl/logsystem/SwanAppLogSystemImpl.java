/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.impl.logsystem;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppLogSystem;

/**
 * The engine's SwanAppLogSystemImpl:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppLogSystemImpl implements ISwanAppLogSystem {
}
