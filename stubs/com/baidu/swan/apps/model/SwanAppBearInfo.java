/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.model;

public class SwanAppBearInfo {
    public boolean isValid() {
        return false;
    }
}
