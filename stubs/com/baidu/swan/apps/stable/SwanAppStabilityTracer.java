/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.stable;

public class SwanAppStabilityTracer {
    public static SwanAppStabilityTracer getInstance() {
        return null;
    }

    public void recordTrace(String text) {
    }
}
