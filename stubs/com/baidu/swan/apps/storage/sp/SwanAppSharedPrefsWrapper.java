/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.storage.sp;

public class SwanAppSharedPrefsWrapper {
    public int getInt(String text, int value) {
        return 0;
    }

    public void putInt(String text, int value) {
    }

    public SwanAppSharedPrefsWrapper(String text, boolean flag) {
    }
}
