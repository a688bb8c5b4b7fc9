/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.network;

public class SwanGetNetworkQuality {
    public static Object getNetStatus() {
        return null;
    }
}
