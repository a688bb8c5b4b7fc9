/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.stability.deathlink;

public class SwanDeadLinkDetector {
    public static String getTopPageWebUrl() {
        return null;
    }
}
