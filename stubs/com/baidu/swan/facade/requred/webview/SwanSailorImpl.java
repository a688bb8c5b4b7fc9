/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.facade.requred.webview;

import com.baidu.swan.apps.adaptation.interfaces.ISwanSailor;

/**
 * The engine's SwanSailorImpl:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanSailorImpl implements ISwanSailor {
}
