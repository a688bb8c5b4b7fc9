/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdprivate.address;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppChooseAddress;

/**
 * The engine's SwanAppChooseAddressImpl:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppChooseAddressImpl implements ISwanAppChooseAddress {
}
