/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.screenshot.capturelongscreen;

public interface OnSwanAppShareItemClickListener {
    boolean onClick(SwanAppShareItem swanAppShareItem);
}
