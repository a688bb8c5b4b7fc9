/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.api;

import com.baidu.swan.api.interfaces.ISwanHostLifecycle;

public class SwanAppApi {
    public static ISwanHostLifecycle getHostLifecycle() {
        return null;
    }
}
