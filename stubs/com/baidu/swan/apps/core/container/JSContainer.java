/*
 * Stand-in for the mini-program (swan) engine's JavaScript container (V8 engine or WebView); no
 * mini-program runs.
 */
package com.baidu.swan.apps.core.container;

/**
 * A place where the engine runs a mini-program's JavaScript.
 */
public interface JSContainer {
}
