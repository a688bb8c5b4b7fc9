/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.turbo.cpu;

public class SwanCpuBoosterWrapper {
    public static void startBooster() {
    }
}
