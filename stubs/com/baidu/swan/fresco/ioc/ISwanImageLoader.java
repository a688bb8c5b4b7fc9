/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.fresco.ioc;

/**
 * The engine's ISwanImageLoader:
 * only the members the project's code implements or calls.
 */
public interface ISwanImageLoader {
}
