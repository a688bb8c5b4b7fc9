/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.optimization.quotasaver;

/**
 * The engine's ISwanQuotaSaverConfig:
 * only the members the project's code implements or calls.
 */
public interface ISwanQuotaSaverConfig {
    ISwanQuotaSaverConfig DEFAULT = new ISwanQuotaSaverConfig() {
    };
}
