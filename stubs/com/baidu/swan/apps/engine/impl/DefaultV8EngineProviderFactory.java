/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.engine.impl;

import com.baidu.swan.apps.engine.IV8EngineProviderFactory;

/**
 * The engine's DefaultV8EngineProviderFactory:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class DefaultV8EngineProviderFactory implements IV8EngineProviderFactory {
}
