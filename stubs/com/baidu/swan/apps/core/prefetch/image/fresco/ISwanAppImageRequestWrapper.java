/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.prefetch.image.fresco;

/**
 * The engine's ISwanAppImageRequestWrapper:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppImageRequestWrapper {
}
