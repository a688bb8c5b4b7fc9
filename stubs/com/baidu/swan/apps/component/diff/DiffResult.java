/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.component.diff;

public class DiffResult {
    public void markDiff(int value) {
    }
}
