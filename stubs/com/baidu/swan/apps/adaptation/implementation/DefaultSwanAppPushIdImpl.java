/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.implementation;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppPushId;

/**
 * The engine's DefaultSwanAppPushIdImpl:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class DefaultSwanAppPushIdImpl implements ISwanAppPushId {
}
