/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.webview;

/**
 * A page of a running mini-program.
 */
public interface ISwanAppSlaveManager {
}
