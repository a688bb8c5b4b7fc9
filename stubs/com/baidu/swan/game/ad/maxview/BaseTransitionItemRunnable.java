/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.maxview;

public class BaseTransitionItemRunnable {
    public void onStartAnim() {
    }

    public void onCancelAnim() {
    }

    public String getMDuration() {
        return null;
    }

    public String getMDelay() {
        return null;
    }

    public BaseTransitionItemRunnable(Object value, int value2) {
    }
}
