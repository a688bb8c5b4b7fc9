/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

/**
 * Extra web-view behaviour the host adds to the engine.
 */
public interface ISwanAppWebViewExt {
}
