/*
 * Stand-in for the mini-program (swan) engine's generated V8 API bridge module; no
 * mini-program runs, so it exposes no API.
 */
package com.baidu.swan.apps.api;

import com.baidu.swan.apps.api.base.ISwanApiContext;

/**
 * The engine's SwanApi$$WifiV8Module: only the constructor the modules provider calls.
 */
public class SwanApi$$WifiV8Module {
    public SwanApi$$WifiV8Module(ISwanApiContext context) {
    }
}
