/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.guide;

public interface SwanAppGuideDialogManager {
    public interface OnGuideDialogCloseListener {
        void onGuideDialogClose();
    }
}
