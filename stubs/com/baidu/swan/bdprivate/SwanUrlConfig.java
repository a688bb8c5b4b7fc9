/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdprivate;

public class SwanUrlConfig {
    public static String getOptimalPriceInfoUrl() {
        return null;
    }
}
