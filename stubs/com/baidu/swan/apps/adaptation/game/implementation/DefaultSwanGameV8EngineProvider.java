/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.game.implementation;

import com.baidu.swan.apps.engine.V8EngineProvider;

public class DefaultSwanGameV8EngineProvider extends V8EngineProvider {
}
