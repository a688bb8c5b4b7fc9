/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdprivate.extensions.rebate;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppRebateInfo;

/**
 * The engine's RebateInfoManager:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class RebateInfoManager implements ISwanAppRebateInfo {
}
