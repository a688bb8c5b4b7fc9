/*
 * Stand-in for the mini-program (swan) engine's generated V8 API bridge module; no
 * mini-program runs, so it exposes no API.
 */
package com.baidu.swan.apps.api;

import com.baidu.swan.apps.api.base.ISwanApiContext;

/**
 * The engine's SwanApi$$AccountV8Module: only the constructor the modules provider calls.
 */
public class SwanApi$$AccountV8Module {
    public SwanApi$$AccountV8Module(ISwanApiContext context) {
    }
}
