/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.engine;

/**
 * The engine's IV8EngineProviderFactory:
 * only the members the project's code implements or calls.
 */
public interface IV8EngineProviderFactory {
}
