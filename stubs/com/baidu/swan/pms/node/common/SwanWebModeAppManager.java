/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.node.common;

public class SwanWebModeAppManager {
    public static boolean isHostDegradeEnable() {
        return false;
    }
}
