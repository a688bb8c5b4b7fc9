/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.master.isolation.data;

public class HitResult {
    public Object getReason() {
        return null;
    }

    public boolean isHit() {
        return false;
    }
}
