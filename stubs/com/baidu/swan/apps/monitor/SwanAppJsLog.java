/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.monitor;

public class SwanAppJsLog {
    public static void reportJSLog() {
    }
}
