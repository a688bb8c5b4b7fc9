/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.facade.history.page;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppPageHistory;

/**
 * The engine's SwanAppPageHistory:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppPageHistory implements ISwanAppPageHistory {
}
