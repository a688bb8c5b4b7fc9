/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.base;

/**
 * The engine's ISwanApiContext:
 * only the members the project's code implements or calls.
 */
public interface ISwanApiContext {
}
