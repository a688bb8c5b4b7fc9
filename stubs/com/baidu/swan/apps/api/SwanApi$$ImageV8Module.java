/*
 * Stand-in for the mini-program (swan) engine's generated V8 API bridge module; no
 * mini-program runs, so it exposes no API.
 */
package com.baidu.swan.apps.api;

import com.baidu.swan.apps.api.base.ISwanApiContext;

/**
 * The engine's SwanApi$$ImageV8Module: only the constructor the modules provider calls.
 */
public class SwanApi$$ImageV8Module {
    public SwanApi$$ImageV8Module(ISwanApiContext context) {
    }
}
