/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.framework;

import android.view.KeyEvent;

/**
 * Told of the app activity's lifecycle and key presses by the frame container.
 */
public interface ISwanAppActivityCallback {
    /**
     * A key was pressed; true when the callback consumed it.
     */
    boolean onKeyDown(int keyCode, KeyEvent event);
}
