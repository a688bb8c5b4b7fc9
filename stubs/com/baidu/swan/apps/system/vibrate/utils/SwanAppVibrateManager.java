/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.system.vibrate.utils;

public class SwanAppVibrateManager {
    public static SwanAppVibrateManager getInstance() {
        return null;
    }

    public void vibrateShort() {
    }
}
