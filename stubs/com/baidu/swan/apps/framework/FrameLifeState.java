/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.framework;

public enum FrameLifeState {
    INACTIVATED,
    JUST_STARTED,
    JUST_RESUMED,
    JUST_CREATED;


    public boolean hasResumed() {
        return false;
    }

    public boolean activated() {
        return false;
    }
}
