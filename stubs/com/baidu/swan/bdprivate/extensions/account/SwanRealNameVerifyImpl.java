/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdprivate.extensions.account;

import com.baidu.swan.apps.adaptation.interfaces.ISwanRealNameVerify;

/**
 * The engine's SwanRealNameVerifyImpl:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanRealNameVerifyImpl implements ISwanRealNameVerify {
}
