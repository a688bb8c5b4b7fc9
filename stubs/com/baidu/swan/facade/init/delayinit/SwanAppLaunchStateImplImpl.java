/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.facade.init.delayinit;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppLaunchState;

/**
 * The engine's SwanAppLaunchStateImplImpl:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppLaunchStateImplImpl implements ISwanAppLaunchState {
}
